/*
 * Gson shapes of the earnings responses. The summary nests weeks in months and months in years,
 * the per-week call lists one entry per shift with its pay breakdown, and the fees call returns a
 * single text. Amounts arrive as strings: EarningsMapper parses the summary amounts to BigDecimal
 * and keeps the per-shift amounts as text.
 */
package com.syverix.earnings.data.model

import com.google.gson.annotations.SerializedName

data class EarningsSummaryDataDto(
    @SerializedName("data") val data: List<EarningYearDto>?,
)

data class EarningYearDto(
    @SerializedName("year") val year: Int,
    @SerializedName("shift_count") val shiftCount: Int?,
    @SerializedName("paid_earnings") val paidEarnings: String?,
    @SerializedName("pending_earnings") val pendingEarnings: String?,
    @SerializedName("months") val months: List<EarningMonthDto>?,
)

data class EarningMonthDto(
    @SerializedName("month") val month: Int,
    @SerializedName("shift_count") val shiftCount: Int?,
    @SerializedName("paid_earnings") val paidEarnings: String?,
    @SerializedName("pending_earnings") val pendingEarnings: String?,
    @SerializedName("weeks") val weeks: List<EarningWeekDto>?,
)

/**
 * week_of is a date string, kept as given; it is the value week entries are later grouped by.
 */
data class EarningWeekDto(
    @SerializedName("week_of") val weekOf: String,
    @SerializedName("shift_count") val shiftCount: Int?,
    @SerializedName("paid_earnings") val paidEarnings: String?,
    @SerializedName("pending_earnings") val pendingEarnings: String?,
)

/**
 * A missing data list maps to no earnings.
 */
data class EarningsDataDto(
    @SerializedName("data") val data: List<EarningDto>?,
)

/**
 * Every field except id is nullable; deductions come as a list of name and amount pairs.
 */
data class EarningDto(
    @SerializedName("id") val id: String,
    @SerializedName("shift_id") val shiftId: String?,
    @SerializedName("shift_number") val shiftNumber: String?,
    @SerializedName("tips_eligible") val tipsEligible: Boolean?,
    @SerializedName("show_work_breakdown") val showWorkBreakdown: Boolean?,
    @SerializedName("week_of_payment") val weekOfPayment: String?,
    @SerializedName("year") val year: String?,
    @SerializedName("location_name") val locationName: String?,
    @SerializedName("payment_method_image_uri") val paymentMethodImageUri: String?,
    @SerializedName("payment_method_type") val paymentMethodType: String?,
    @SerializedName("payment_method_number") val paymentMethodNumber: String?,
    @SerializedName("hourly_rate") val hourlyRate: String?,
    @SerializedName("base_payment") val basePayment: String?,
    @SerializedName("tips_amount") val tipsAmount: String?,
    @SerializedName("deductions") val deductions: List<EarningDeductionDto>?,
    @SerializedName("total_earnings") val totalEarnings: String?,
    @SerializedName("net_earning") val netEarning: String?,
)

/**
 * name and amount are non-nullable here, and the mapper copies them into a map from name to
 * amount.
 */
data class EarningDeductionDto(
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: String,
)

data class FeesAndDeductionsInfoDataDto(
    @SerializedName("content") val content: String,
)
