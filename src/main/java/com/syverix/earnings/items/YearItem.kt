package com.syverix.earnings.items

/**
 * Represents a row in the date (year, month, week) list.
 */
data class YearItem(
    val year: String,
    val shiftCount: String,
    val paidEarningsFormatted: String,
    val pendingEarningsFormatted: String,
    val months: List<MonthItem>?,

    /**
     * Tracks the current position of this row inside the list of all the date items.
     */
    var itemRowIndex: Int = 0
)
