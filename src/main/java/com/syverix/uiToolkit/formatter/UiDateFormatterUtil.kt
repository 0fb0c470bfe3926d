package com.syverix.uiToolkit.formatter

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import java.util.Locale

/**
 * Date and time texts shown in the UI, and the parsing of the date strings the UI receives.
 * Server date-times carry an offset (ISO 8601, e.g. 2024-02-20T21:02:05+00:00) and are shown in
 * the device's time zone.
 */
object UiDateFormatterUtil {

    /**
     * Case-sensitive when parsing, so toLocalDateTimeWithStart upper-cases the text before using
     * it.
     */
    private val TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
    /**
     * STRICT rejects 02/30/2024 rather than moving it to a valid day; STRICT needs uuuu, as yyyy
     * would also require an era.
     */
    private val DATE = DateTimeFormatter.ofPattern("MM/dd/uuuu", Locale.US).withResolverStyle(ResolverStyle.STRICT)
    private val MONTH_YEAR = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)
    private val DATE_KEY = DateTimeFormatter.ISO_LOCAL_DATE
    private val DAY_TEXT = DateTimeFormatter.ofPattern("EEE", Locale.US)
    private val DATE_TEXT = DateTimeFormatter.ofPattern("d", Locale.US)
    private val DATE_WITH_WEEK_DAY = DateTimeFormatter.ofPattern("EEEE, MMM d", Locale.US)
    /**
     * 24-hour time with optional seconds: "8:30", "08:30" and "08:30:15" all parse.
     */
    private val SHORT_TIME = DateTimeFormatter.ofPattern("H:mm[:ss]", Locale.US)

    /** 9:05 AM */
    fun formatTime(time: LocalTime): String = time.format(TIME)

    /** 02/20/2024 */
    fun formatDate(date: LocalDate): String = date.format(DATE)

    fun formatDate(dateTime: LocalDateTime): String = formatDate(dateTime.toLocalDate())

    /** The local date of a server date-time, as 02/20/2024. */
    fun formatDate(isoDateTime: String): String = formatDate(toLocalDateTime(isoDateTime))

    /** A date as the UI shows it; the same text as [formatDate]. */
    fun format(date: LocalDate): String = formatDate(date)

    fun format(dateTime: LocalDateTime): String = formatDate(dateTime)

    /** Feb 2024 */
    fun formatMonthYear(date: LocalDate): String = date.format(MONTH_YEAR)

    /** 2024-02-20: the key under which per-day data is looked up. */
    fun formatDateKey(date: LocalDate): String = date.format(DATE_KEY)

    /** The key form of a date; schedule collections carry their day in this form. */
    fun formatLocalDate(date: LocalDate): String = formatDateKey(date)

    /** Tue */
    fun formatDayText(date: LocalDate): String = date.format(DAY_TEXT)

    /** 20: the day of the month. */
    fun formatDateText(date: LocalDate): String = date.format(DATE_TEXT)

    /** Tuesday, Feb 20 */
    fun formatDateWithWeekDay(date: LocalDate): String = date.format(DATE_WITH_WEEK_DAY)

    /**
     * Reads a date written as 2024-02-20, 02/20/2024 or a server date-time; null when the text
     * is none of these.
     */
    fun parseLocalDate(text: String?): LocalDate? {
        // Null, empty and blank text return null without trying any format.
        if (text.isNullOrBlank()) return null
        val trimmed = text.trim()
        // Tried in this order; only DateTimeParseException falls through to the next. A server
        // date-time gives the device-local date: 2024-02-20T02:00+00:00 at UTC-6 reads as Feb 19.
        return parseOrNull { LocalDate.parse(trimmed, DATE_KEY) }
            ?: parseOrNull { LocalDate.parse(trimmed, DATE) }
            ?: parseOrNull { toLocalDateTime(trimmed).toLocalDate() }
    }

    /** Like [parseLocalDate], but throws when the text is not a date. */
    fun parseDate(text: String): LocalDate =
        parseLocalDate(text) ?: throw DateTimeParseException("Not a date: $text", text, 0)

    /** A server date-time (with offset) in the device's time zone. */
    fun toLocalDateTime(isoDateTime: String): LocalDateTime =
        OffsetDateTime.parse(isoDateTime).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

    /** Same as [toLocalDateTime]. */
    fun parseToLocalDateTime(isoDateTime: String): LocalDateTime = toLocalDateTime(isoDateTime)

    /**
     * A time of day ([time], e.g. 08:30 or 8:30 AM) placed on the local day of the server
     * date-time [start]; a full server date-time in [time] is taken as it is.
     */
    fun toLocalDateTimeWithStart(time: String, start: String): LocalDateTime {
        // Parsed first, so a malformed [start] throws even when [time] is a full date-time.
        val startDateTime = toLocalDateTime(start)
        val trimmed = time.trim()
        // Returns from this function through the inline block when [time] is itself a server
        // date-time.
        parseOrNull { return toLocalDateTime(trimmed) }
        // 12-hour form first ("8:30 am" matches after upper-casing); a text that is neither form
        // throws from the 24-hour parse.
        val localTime = parseOrNull { LocalTime.parse(trimmed.uppercase(Locale.US), TIME) }
            ?: LocalTime.parse(trimmed, SHORT_TIME)
        return LocalDateTime.of(startDateTime.toLocalDate(), localTime)
    }

    /**
     * Inline so a block can return from its caller; other exception types are not caught.
     */
    private inline fun <T> parseOrNull(block: () -> T): T? =
        try {
            block()
        } catch (e: DateTimeParseException) {
            null
        }
}
