package com.syverix.earnings.domain.model

/**
 * Asks for the per-shift earnings of the week starting at startDate (yyyy-MM-dd).
 */
data class EarningsRequest(
    val startDate: String,
)
