/*
 * Holds a start and end date as plain strings, both empty by default.
 */
package com.syverix.coreui.date

data class StringDateRange(
    val start: String = "",
    val end: String = "",
)
