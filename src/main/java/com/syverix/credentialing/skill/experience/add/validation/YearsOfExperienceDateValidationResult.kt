package com.syverix.credentialing.skill.experience.add.validation

import androidx.annotation.StringRes

/**
 * Result of validating a previous experience date field; [errorMessage] is set when the date is invalid.
 */
data class YearsOfExperienceDateValidationResult(
    val isDateValid: Boolean,
    @StringRes
    val errorMessage: Int?
)
