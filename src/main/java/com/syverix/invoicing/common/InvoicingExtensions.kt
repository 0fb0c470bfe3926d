/*
 * Text helpers for invoicing: a title for a list of preview warnings, and the label resource of a
 * payment method.
 */
package com.syverix.invoicing.common

import androidx.annotation.StringRes
import com.syverix.coredomain.model.common.PaymentMethodType
import com.syverix.invoicing.R
import com.syverix.invoicing.domain.model.DigitalInvoicePreviewWarning

/** The title of a single warning; several warnings keep [multipleTitle]. */
fun List<DigitalInvoicePreviewWarning>.warningsTitle(multipleTitle: String): String? = when (size) {
    // With no warnings there is no title. For example, one warning gives its own title, and three
    // give multipleTitle.
    0 -> null
    1 -> first().title
    else -> multipleTitle
}

@StringRes
fun PaymentMethodType.labelRes(): Int = when (this) {
    PaymentMethodType.PayCard -> R.string.payment_method_pay_card
    PaymentMethodType.DirectDeposit -> R.string.payment_method_direct_deposit
}

/**
 * Returns the same resource as labelRes.
 */
@StringRes
fun PaymentMethodType.toStringRes(): Int = labelRes()
