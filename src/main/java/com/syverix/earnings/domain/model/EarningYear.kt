package com.syverix.earnings.domain.model

import java.math.BigDecimal

/**
 * Earnings summary of one year, broken down into months and weeks. Paid and pending amounts are
 * in dollars.
 */
data class EarningYear(
    val year: Int,
    val shiftCount: Int,
    val paidEarnings: BigDecimal,
    val pendingEarnings: BigDecimal,
    val months: List<EarningMonth>,
)

/**
 * month runs from 1 (January) to 12 (December).
 */
data class EarningMonth(
    val month: Int,
    val shiftCount: Int,
    val paidEarnings: BigDecimal,
    val pendingEarnings: BigDecimal,
    val weeks: List<EarningWeek>,
)

/**
 * weekOf is the ISO date (yyyy-MM-dd) of the week's first day.
 */
data class EarningWeek(
    val weekOf: String,
    val shiftCount: Int,
    val paidEarnings: BigDecimal,
    val pendingEarnings: BigDecimal,
)

/**
 * Replaces only the months. The year's counts and totals are kept as they were, not recomputed
 * from the new months.
 */
fun EarningYear.withMonths(months: List<EarningMonth>): EarningYear = copy(months = months)
