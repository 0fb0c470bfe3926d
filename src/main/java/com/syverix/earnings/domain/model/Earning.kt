package com.syverix.earnings.domain.model

/**
 * One shift's earnings inside a week. Amounts arrive already formatted by the backend, so they
 * stay strings; deductions map a deduction's name to its formatted amount.
 */
data class Earning(
    val id: String,
    val shiftId: String? = null,
    val shiftNumber: String,
    val tipsEligible: Boolean,
    val showWorkBreakdown: Boolean,
    val weekOfPayent: String,
    val year: String,
    val locationName: String,
    val paymentMethodImageUri: String?,
    val paymentMethodType: String,
    val paymentMethodNumber: String,
    val hourlyRate: String,
    val basePayment: String,
    val tipsAmount: String,
    val deductions: Map<String, String>,
    val totalEarnings: String,
    val netEarning: String,
)
