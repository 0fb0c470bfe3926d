/*
 * Checks a month-and-year entry while it is being typed and returns a ValidationResult that either
 * marks it valid or carries a string resource explaining the failure.
 */
package com.syverix.profile.registration.discipline.util

import com.syverix.profile.R
import java.time.LocalDate

const val DATE_FIELD_LENGTH = 6
const val MONTH_LENGTH = 2
const val YEAR_LENGTH = 4

// Validates a date typed as MMYYYY: month first, year last.
internal fun String.validateDateInput(currentDate: LocalDate): ValidationResult {
    // The month is checked as soon as two characters exist, so a bad month shows an error early;
    // toInt throws if those characters are not digits.
    if (length >= MONTH_LENGTH) {
        val month = take(MONTH_LENGTH).toInt()
        if (month > 12 || month == 0) {
            return ValidationResult(
                isDateValid = false,
                errorMessage = R.string.discipline_invalid_date_format,
            )
        }
    }
    // Incomplete input counts as valid, so there is no past or future error until the whole field
    // is typed.
    if (this.length < DATE_FIELD_LENGTH) {
        return ValidationResult(
            isDateValid = true,
            errorMessage = null,
        )
    }
    val year = takeLast(YEAR_LENGTH).toInt()
    val month = take(MONTH_LENGTH).toInt()
    val inputDate = LocalDate.of(year, month, 1)
    // Both dates are moved to the first of the month, so any day in the current month passes; a
    // month before it is reported as past.
    val firstDayOfTheCurrentMonth = currentDate.withDayOfMonth(1)

    return when {
        inputDate < firstDayOfTheCurrentMonth -> ValidationResult(
            isDateValid = false,
            errorMessage = R.string.discipline_invalid_date_past,
        )

        // The upper bound is inclusive. If the current month is M of year Y, then month M of Y+10
        // passes and month M+1 fails.
        inputDate > firstDayOfTheCurrentMonth.plusYears(10) -> ValidationResult(
            isDateValid = false,
            errorMessage = R.string.discipline_invalid_date_future,
        )

        else -> ValidationResult(
            isDateValid = true,
            errorMessage = null,
        )
    }
}
