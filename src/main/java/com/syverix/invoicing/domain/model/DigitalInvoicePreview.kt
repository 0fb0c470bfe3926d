package com.syverix.invoicing.domain.model

import com.syverix.coredomain.model.common.PaymentMethodType
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import java.math.BigDecimal

/**
 * What an invoice would come to before it is submitted; amounts are in cents. [grossTotal] is the
 * estimated total paid out, [subtotal] the billed hours at [billingRate] before [estimatedFees].
 */
data class DigitalInvoicePreview(
    val grossTotal: Int,
    val estimatedFees: Int,
    val fees: List<DigitalInvoiceFee>?,
    val paymentMethod: PaymentMethodType,
    val billingRate: Int,
    val subtotal: Int,
    val totalHours: BigDecimal,
    val warnings: List<DigitalInvoicePreviewWarning> = emptyList(),
    val checkIn: ShiftAssignmentCheckIn,
)

/**
 * Keeps the warnings in their order, and is empty when none needs manual review.
 */
fun DigitalInvoicePreview.manualReviewWarnings(): List<DigitalInvoicePreviewWarning> = warnings.filter { it.isManualReview }

/**
 * Same as manualReviewWarnings().isNotEmpty(), and false when there are no warnings.
 */
fun DigitalInvoicePreview.requiresManualReview(): Boolean = warnings.any { it.isManualReview }
