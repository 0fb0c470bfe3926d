/*
 * Holds display-ready text for one month's shifts and earnings, with a nullable week list; only
 * itemRowIndex can change, and it starts at 0.
 */
package com.syverix.earnings.items

data class MonthItem(
    val monthShortName: String,
    val month: Int,
    val shiftCount: String,
    val paidEarningsFormatted: String,
    val pendingEarningsFormatted: String,
    val weeks: List<WeekItem>?,
    var itemRowIndex: Int = 0,
)
