package com.syverix.earnings.domain

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

object EarningsDateFormatter {

    /**
     * A week spans seven days, so its end is the first day plus six. For example, 2021-09-05 gives
     * 2021-09-11.
     */
    private const val DAYS_TO_WEEK_END = 6L

    /**
     * Locale.US keeps English month abbreviations whatever the device language.
     */
    private val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)

    /**
     * Turns a week's first day (yyyy-MM-dd) into the start and end of the week as shown in the
     * week rows: "SEP 05, 2021 - " and "SEP 11, 2021". Null when the date can't be read.
     */
    fun formatDateRange(weekOf: String): Pair<String, String>? {
        val start = try {
            LocalDate.parse(weekOf)
        } catch (e: DateTimeParseException) {
            return null
        }
        val end = start.plusDays(DAYS_TO_WEEK_END)
        return Pair(
            start.format(formatter).uppercase(Locale.US) + " - ",
            end.format(formatter).uppercase(Locale.US),
        )
    }
}
