/*
 * Checks the skill-experience date validators against a fixed today of June 2024. Dates are passed
 * as digit strings, month then year (MMYYYY), and may be only partly typed. validateStartDate is
 * run on prefixes to show which partial inputs already fail. validateDisplayedRange compares a
 * start with an end that may be PRESENT, and isDateRangeValid decides whether a range is complete.
 */
package com.syverix.credentialing.skill.experience.add.validation

import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class YearsOfExperienceDateValidatorsTest {

    /**
     * Fixed so the future-month cases don't depend on the real clock: 062024 is this month and
     * 072024 the next.
     */
    private val today = LocalDate.of(2024, 6, 15)

    @Test
    fun monthIsCheckedWhileTyping() {
        assertTrue(validateStartDate("1", today).isDateValid)
        assertFalse(validateStartDate("2", today).isDateValid)
        val result = validateStartDate("13", today)
        assertFalse(result.isDateValid)
        assertEquals(R.string.skills_add_previous_experience_invalid_date_format, result.errorMessage)
    }

    @Test
    fun yearMustStartLikeAYearFrom1920() {
        // A two-digit year prefix of 19 passes and 18 fails; with all four digits, 1919 fails and
        // 1920 passes, so 1920 is the earliest accepted year.
        assertTrue(validateStartDate("0119", today).isDateValid)
        assertFalse(validateStartDate("0118", today).isDateValid)
        assertFalse(validateStartDate("011919", today).isDateValid)
        assertTrue(validateStartDate("011920", today).isDateValid)
    }

    @Test
    fun aFutureMonthIsRejectedButTheCurrentOneIsNot() {
        assertTrue(validateStartDate("062024", today).isDateValid)
        val result = validateStartDate("072024", today)
        assertFalse(result.isDateValid)
        assertEquals(R.string.skills_add_previous_experience_invalid_date_past_format, result.errorMessage)
    }

    @Test
    fun theEndMustComeAfterTheStart() {
        // An end in the same month as the start is rejected, while the next month is enough.
        val sameMonth = validateDisplayedRange(StringDateRange("032020", "032020"), today)
        assertFalse(sameMonth.isDateValid)
        assertEquals(R.string.skills_add_previous_experience_invalid_date_end_after_start, sameMonth.errorMessage)
        assertNull(validateDisplayedRange(StringDateRange("032020", "042020"), today).errorMessage)
        assertTrue(validateDisplayedRange(StringDateRange("032020", PRESENT), today).isDateValid)
    }

    @Test
    fun aRangeIsCompleteOnlyWithFullDates() {
        assertFalse(isDateRangeValid(StringDateRange("0320", "042020"), today, isPresentExperience = false))
        assertTrue(isDateRangeValid(StringDateRange("032020", "042020"), today, isPresentExperience = false))
        assertTrue(isDateRangeValid(StringDateRange("032020", PRESENT), today, isPresentExperience = true))
        // With isPresentExperience set, a range with a real end month is not complete; the end has
        // to be PRESENT.
        assertFalse(isDateRangeValid(StringDateRange("032020", "042020"), today, isPresentExperience = true))
    }
}
