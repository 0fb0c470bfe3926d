/*
 * Checks UiDateFormatterUtil's display and parsing helpers, the birth-date input formatter and
 * validator, and the phone-number formatter against fixed inputs. Several expectations depend on
 * the device zone, so setUp pins the JVM default zone to America/Chicago and tearDown restores the
 * saved zone after each test.
 */
package com.syverix.uiToolkit

import com.syverix.uiToolkit.form.formatBirthDateInput
import com.syverix.uiToolkit.form.isValidBirthDate
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.formatter.formatPhoneNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.TimeZone

class UiDateFormatterUtilTest {
    /**
     * Holds the default zone found before each test, so tearDown can restore it and later tests in
     * the same JVM don't run in Chicago time.
     */
    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun timesAreTwelveHourWithNoonAndMidnight() {
        assertEquals("12:00 AM", UiDateFormatterUtil.formatTime(LocalTime.MIDNIGHT))
        assertEquals("12:00 PM", UiDateFormatterUtil.formatTime(LocalTime.NOON))
        assertEquals("9:05 PM", UiDateFormatterUtil.formatTime(LocalTime.of(21, 5)))
    }

    @Test
    fun serverDateTimesAreShownInTheDeviceZone() {
        // 02:30 UTC on 21 Feb is still 20 Feb in Chicago.
        assertEquals("02/20/2024", UiDateFormatterUtil.formatDate("2024-02-21T02:30:00+00:00"))
        // Chicago is six hours behind UTC in February, so 21:02:05 UTC becomes 15:02:05 local, and
        // the result carries no zone.
        assertEquals(
            LocalDateTime.of(2024, 2, 20, 15, 2, 5),
            UiDateFormatterUtil.parseToLocalDateTime("2024-02-20T21:02:05+00:00"),
        )
    }

    @Test
    fun dateKeysAndLabels() {
        // 2024 is a leap year, so 29 Feb exists and falls on a Thursday, which the weekday and key
        // formats both rely on.
        val date = LocalDate.of(2024, 2, 29)
        assertEquals("2024-02-29", UiDateFormatterUtil.formatDateKey(date))
        assertEquals("Feb 2024", UiDateFormatterUtil.formatMonthYear(date))
        assertEquals("Thu", UiDateFormatterUtil.formatDayText(date))
        assertEquals("29", UiDateFormatterUtil.formatDateText(date))
        assertEquals("Thursday, Feb 29", UiDateFormatterUtil.formatDateWithWeekDay(date))
    }

    @Test
    fun parseLocalDateReadsKeysAndUsDatesAndRejectsOthers() {
        assertEquals(LocalDate.of(1990, 12, 18), UiDateFormatterUtil.parseLocalDate("1990-12-18"))
        assertEquals(LocalDate.of(1990, 12, 18), UiDateFormatterUtil.parseLocalDate("12/18/1990"))
        // February has no 30th, so a well-shaped but non-existent date must give null instead of a
        // shifted date.
        assertNull(UiDateFormatterUtil.parseLocalDate("02/30/1990"))
        assertNull(UiDateFormatterUtil.parseLocalDate(""))
        assertNull(UiDateFormatterUtil.parseLocalDate("12/18"))
    }

    @Test
    fun pickedTimeLandsOnTheLocalDayOfTheStart() {
        // 14:00 UTC is 08:00 on 20 Feb in Chicago, so the picked 8:30 AM is expected on that local
        // date.
        assertEquals(
            LocalDateTime.of(2024, 2, 20, 8, 30),
            UiDateFormatterUtil.toLocalDateTimeWithStart("8:30 AM", "2024-02-20T14:00:00+00:00"),
        )
    }

    @Test
    fun birthDateInputAndValidity() {
        // The first eight digits are shaped as MM/dd/yyyy and any extra digits are dropped;
        // shorter input only gets slashes at positions it has reached, so 121 becomes 12/1.
        assertEquals("12/18/1990", formatBirthDateInput("12181990123"))
        assertEquals("12/1", formatBirthDateInput("121"))
        // The second argument acts as today: a date after it, or a year with fewer than four
        // digits, is rejected.
        assertTrue(isValidBirthDate("12/18/1990", LocalDate.of(2024, 1, 1)))
        assertFalse(isValidBirthDate("12/18/2030", LocalDate.of(2024, 1, 1)))
        assertFalse(isValidBirthDate("12/18/199", LocalDate.of(2024, 1, 1)))
    }

    @Test
    fun phoneNumbersAreFormattedWhenTheyHaveTenDigits() {
        // Ten digits get area-code formatting, eleven digits with a leading 1 add +1, and other
        // input comes back unchanged.
        assertEquals("(555) 123-4567", "5551234567".formatPhoneNumber())
        assertEquals("+1 (555) 123-4567", "15551234567".formatPhoneNumber())
        assertEquals("12345", "12345".formatPhoneNumber())
    }
}
