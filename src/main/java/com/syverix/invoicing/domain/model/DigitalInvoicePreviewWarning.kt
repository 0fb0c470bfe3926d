package com.syverix.invoicing.domain.model

/**
 * A warning the backend attaches to an invoice preview; isManualReview means the invoice will be
 * checked by hand before it is paid.
 */
data class DigitalInvoicePreviewWarning(
    val warningMessage: String,
    val title: String,
    val isManualReview: Boolean,
)
