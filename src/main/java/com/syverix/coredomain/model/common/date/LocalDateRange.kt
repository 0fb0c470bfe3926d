package com.syverix.coredomain.model.common.date

import java.io.Serializable
import java.time.LocalDate

/**
 * An open range ends in Present, which SkillExperienceDtoMapper uses when no end date is sent.
 */
data class LocalDateRange(
    val start: LocalDate,
    val end: LocalDateRangeEnd,
) : Serializable

/**
 * The end of a date range: a fixed date, or the present for a range that is still going on.
 */
sealed class LocalDateRangeEnd : Serializable {
    data class Date(val date: LocalDate) : LocalDateRangeEnd()
    data object Present : LocalDateRangeEnd()
}
