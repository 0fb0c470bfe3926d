/*
 * Outcome of a date check; errorMessage is a string resource id, null when valid.
 */
package com.syverix.profile.registration.discipline.util

import androidx.annotation.StringRes

internal data class ValidationResult(val isDateValid: Boolean, @StringRes val errorMessage: Int?)
