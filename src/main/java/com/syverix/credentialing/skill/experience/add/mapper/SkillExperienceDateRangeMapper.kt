/*
 * Converts between domain date ranges of LocalDate values and UI string ranges, where each date is
 * a six-character month-then-year string and an open end is the PRESENT marker. Parsing and
 * formatting mirror each other, with the day always set to the first of the month.
 */
package com.syverix.credentialing.skill.experience.add.mapper

import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.skill.experience.add.validation.MONTH_LENGTH
import com.syverix.credentialing.skill.experience.add.validation.PRESENT
import com.syverix.credentialing.skill.experience.add.validation.YEAR_LENGTH
import java.time.LocalDate

/**
 * Mapper to convert between API boundary date ranges ([LocalDateRange]) and the ranges displayed
 * in UI ([StringDateRange])
 */
class SkillExperienceDateRangeMapper {

    /**
     * Only an end equal to PRESENT becomes LocalDateRangeEnd.Present; any other end, like the
     * start, must parse as MMyyyy, or the Int conversion or LocalDate.of throws.
     */
    fun toLocalDateRange(stringDateRange: StringDateRange): LocalDateRange {
        val start = parseLocalDate(stringDateRange.start)
        val end = if (stringDateRange.end == PRESENT) {
            LocalDateRangeEnd.Present
        } else {
            LocalDateRangeEnd.Date(parseLocalDate(stringDateRange.end))
        }
        return LocalDateRange(
            start = start,
            end = end
        )
    }

    /**
     * Inverse of toLocalDateRange: a start of 2024-03-15 becomes "032024", and a Present end
     * becomes PRESENT.
     */
    fun toStringDateRange(localDateRange: LocalDateRange): StringDateRange {
        val start = formatMonthYear(localDateRange.start)
        val end = formatRangeEnd(localDateRange.end)
        return StringDateRange(
            start = start,
            end = end
        )
    }

    fun formatDate(localDate: LocalDate): String {
        return formatMonthYear(localDate)
    }

    private fun formatRangeEnd(uiFormat: LocalDateRangeEnd): String {
        return when (uiFormat) {
            is LocalDateRangeEnd.Date -> formatMonthYear(uiFormat.date)
            LocalDateRangeEnd.Present -> PRESENT
        }
    }

    private fun formatMonthYear(uiFormat: LocalDate): String {
        return "${formatMonth(uiFormat)}${uiFormat.year}"
    }

    /**
     * Pads single-digit months with a zero so the month always fills MONTH_LENGTH characters,
     * which parseLocalDate relies on when it takes the first two.
     */
    private fun formatMonth(monthInUiFormat: LocalDate): String {
        return if (monthInUiFormat.monthValue < 10) {
            "0${monthInUiFormat.monthValue}"
        } else {
            "${monthInUiFormat.monthValue}"
        }
    }

    // Parses dates in MMyyyy format, e.g. "032024"
    private fun parseLocalDate(value: String): LocalDate {
        // Year is read from the end and month from the front, so "032024" gives 2024, month 3, day
        // 1.
        val year = value.takeLast(YEAR_LENGTH)
        val month = value.take(MONTH_LENGTH)
        return LocalDate.of(year.toInt(), month.toInt(), 1)
    }

}
