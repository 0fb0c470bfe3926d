package com.syverix.invoicing.domain.model

/**
 * One fee taken from an invoice's total; amount is in cents.
 */
data class DigitalInvoiceFee(
    val name: String?,
    val amount: Int,
)
