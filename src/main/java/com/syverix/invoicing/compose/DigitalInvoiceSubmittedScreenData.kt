/*
 * Bundles the invoice, its preview, two display flags and the callback that sends contract events,
 * so a submitted-invoice screen gets its state and event sink as one value.
 */
package com.syverix.invoicing.compose

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoicePreview

@ExcludeFromJacocoGeneratedReport
internal data class DigitalInvoiceSubmittedScreenData(
    val invoice: DigitalInvoice,
    val invoicePreview: DigitalInvoicePreview,
    val isProviderRatingsEnabledForFacility: Boolean,
    val displaySignatureInvoiceInstantPayInfo: Boolean,
    val push: (DigitalInvoiceContract.Event) -> Unit,
)
