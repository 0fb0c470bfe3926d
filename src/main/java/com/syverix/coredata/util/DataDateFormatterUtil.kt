package com.syverix.coredata.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Dates as the backend writes them, "yyyy-MM-dd".
 */
object DataDateFormatterUtil {
    /**
     * ISO_LOCAL_DATE matches yyyy-MM-dd. parseLocalDate keeps only the first ten characters, so a
     * trailing time part is ignored.
     */
    private val apiDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Throws DateTimeParseException when [date] is not "yyyy-MM-dd".
     */
    fun parseLocalDate(date: String): LocalDate = LocalDate.parse(date.take(10), apiDateFormatter)
}
