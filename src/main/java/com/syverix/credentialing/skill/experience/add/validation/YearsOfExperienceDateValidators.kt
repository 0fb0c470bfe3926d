/*
 * Validates month-year fields as the user types them in MMyyyy form, returning a validity flag
 * plus an error string resource. validateDateInput is the shared check: it rejects impossible
 * month or year prefixes, accepts any incomplete prefix, and rejects a full date only when it lies
 * after the current date. validateDisplayedRange adds the end-after-start rule, and
 * isDateRangeValid combines both with length checks to accept a whole range.
 */
package com.syverix.credentialing.skill.experience.add.validation

import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.R
import java.time.LocalDate

const val PRESENT = "Present"

const val MONTH_LENGTH = 2
const val YEAR_LENGTH = 4

const val DATE_FIELD_LENGTH = 6 // Month(2) and Year(4) is 6 digits

/**
 * Start dates get only the per-field checks, so partial input such as "03" counts as valid.
 */
fun validateStartDate(startDate: String, currentDate: LocalDate): YearsOfExperienceDateValidationResult {
    return validateDateInput(startDate, currentDate)
}

private fun invalidFormatResult(): YearsOfExperienceDateValidationResult {
    return YearsOfExperienceDateValidationResult(
        isDateValid = false,
        errorMessage = R.string.skills_add_previous_experience_invalid_date_format
    )
}

private fun endBeforeStartResult(): YearsOfExperienceDateValidationResult {
    return YearsOfExperienceDateValidationResult(
        isDateValid = false,
        errorMessage = R.string.skills_add_previous_experience_invalid_date_end_after_start
    )
}

private fun pastFormatResult(): YearsOfExperienceDateValidationResult {
    return YearsOfExperienceDateValidationResult(
        isDateValid = false,
        errorMessage = R.string.skills_add_previous_experience_invalid_date_past_format
    )
}

fun validateDisplayedRange(
    displayedDateRange: StringDateRange,
    currentDate: LocalDate
): YearsOfExperienceDateValidationResult {
    // An open-ended range passes at once, with no comparison against the start.
    if (displayedDateRange.end == PRESENT) {
        return validResult()
    }

    val endDateValidationResult = validateDateInput(displayedDateRange.end, currentDate)

    if (!endDateValidationResult.isDateValid) {
        return endDateValidationResult
    }
    val start = displayedDateRange.start
    val end = displayedDateRange.end
    // Ordering is checked only once both fields have six characters; because isBeforeDate is
    // strict, equal months such as "032024" and "032024" fail too.
    if(isSixDigits(start) && isSixDigits(end) && !isBeforeDate(start,end)) {
        return endBeforeStartResult()
    }
    return validResult()
}

private fun isSixDigits(value: String?): Boolean {
    return value != null && value.length == DATE_FIELD_LENGTH
}

fun isDateRangeValid(
    range: StringDateRange,
    currentDate: LocalDate,
    isPresentExperience: Boolean
): Boolean {
    // Validation alone accepts partial input, so these length checks are what require complete
    // dates.
    val startValid = validateStartDate(range.start, currentDate).isDateValid
            && range.start.length == DATE_FIELD_LENGTH
    return if (isPresentExperience) {
        // With present experience flagged, the end must be exactly PRESENT, not a date.
        startValid && range.end == PRESENT
    } else {
        startValid
                && validateDisplayedRange(range, currentDate).isDateValid
                && range.end.length == DATE_FIELD_LENGTH
    }
}

private fun validResult(): YearsOfExperienceDateValidationResult {
    return YearsOfExperienceDateValidationResult(
        isDateValid = true,
        errorMessage = null
    )
}

/**
 * Checks "thisDate" to be before "otherDate"
 * Both format should be MMyyyy
 */
fun isBeforeDate(thisDate: String, otherDate: String): Boolean {
    val other = parseYearMonth(otherDate)
    val thisLocalDate = parseYearMonth(thisDate)

    return thisLocalDate.isBefore(other)
}

private fun validateDateInput(date: String, currentDate: LocalDate): YearsOfExperienceDateValidationResult {
    // The prefix checks come first, so parseYearMonth is reached only with at least six characters
    // and a plausible month and year.
    return when {
        !isValidMonth(date) ->
            invalidFormatResult()

        !isYearInRange(date, currentDate.year) ->
            invalidFormatResult()

        date.length < DATE_FIELD_LENGTH ->
            validResult()

        // Compares the first of the entered month with the current date, so the current month
        // passes: "062024" against 2024-06-15 gives 2024-06-01, which is not after it.
        parseYearMonth(date).isAfter(currentDate) -> {
            pastFormatResult()
        }
        else -> {
            validResult()
        }
    }
}

private fun isValidMonth(date: String): Boolean {
    // A single typed digit can only begin a valid month if it is 0 or 1.
    if (date.length == 1) {
        return date.toInt() <= 1
    }

    if (date.length >= MONTH_LENGTH) {
        val month = date.take(MONTH_LENGTH).toInt()
        if (month > 12 || month == 0) {
            return false
        }
    }
    return true
}

// Checks the partially typed year digits against the allowed range (1920 up to the current decade)
private fun isYearInRange(date: String, currentYear: Int): Boolean {
    if (date.length <= MONTH_LENGTH) {
        return true
    }
    val year = date.substring(MONTH_LENGTH)
    val yearInt = year.toInt()
    val yearLength = year.length
    // Each prefix length limits the year digits typed so far: one digit must be 1 or 2, two must
    // be 19 or 20, three must lie from 192 to the current decade (202 in 2024), and four must
    // exceed 1919.
    return when (yearLength) {
        1 -> {
            if (yearInt in 1..<3) {
                return true
            }
            return false
        }

        2 -> {
            if (yearInt in 19..<21) {
                return true
            }
            return false
        }

        3 -> {
            if (yearInt in 192..(currentYear / 10)) {
                return true
            }
            return false
        }

        4 -> {
            if (yearInt <= 1919) {
                return false
            }
            return true
        }

        else -> {
            true
        }
    }
}

private fun parseYearMonth(value: String): LocalDate {
    val year = value.takeLast(YEAR_LENGTH)
    val month = value.take(MONTH_LENGTH)
    return LocalDate.of(year.toInt(), month.toInt(), 1)
}
