/*
 * Checks validateDateInput on month-then-year digit strings, partial or complete, against a fixed
 * today. Each result is a ValidationResult holding validity and an optional message resource.
 */
package com.syverix.profile.registration.discipline.util

import com.syverix.profile.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DateValidationUtilTest {

    private val today = LocalDate.of(2025, 3, 18)

    @Test
    fun aBadMonthIsFlaggedBeforeTheYearIsTyped() {
        // A month over 12 fails at two digits, and month 00 fails once the year has begun. "052"
        // passes as a valid month with a partial year.
        assertEquals(ValidationResult(false, R.string.discipline_invalid_date_format), "13".validateDateInput(today))
        assertEquals(ValidationResult(false, R.string.discipline_invalid_date_format), "0020".validateDateInput(today))
        assertEquals(ValidationResult(true, null), "052".validateDateInput(today))
    }

    @Test
    fun aFullDateMustFallWithinTheNextTenYears() {
        // The current month passes and the month before is past. The limit is ten years on, so
        // month 03 of that year passes and month 04 is too far.
        assertEquals(ValidationResult(true, null), "032025".validateDateInput(today))
        assertEquals(ValidationResult(false, R.string.discipline_invalid_date_past), "022025".validateDateInput(today))
        assertEquals(ValidationResult(true, null), "032035".validateDateInput(today))
        assertEquals(ValidationResult(false, R.string.discipline_invalid_date_future), "042035".validateDateInput(today))
    }
}
