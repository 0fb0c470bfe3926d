/*
 * Holds preformatted text for one week's date range, shift count and earnings; its month may be
 * null.
 */
package com.syverix.earnings.items

data class WeekItem(
    val weekOf: String,
    val month: Int?,
    val dateRangeFrom: String,
    val dateRangeTo: String,
    val shiftCount: String,
    val paidEarningsFormatted: String,
    val pendingEarningsFormatted: String,
)
