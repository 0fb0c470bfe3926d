/*
 * Holds a headline and a description as Android string resource ids.
 */
package com.syverix.profile.registration.discipline.util

import androidx.annotation.StringRes

data class DisciplineTextUiModel(
    @StringRes val headline: Int,
    @StringRes val description: Int) {
}
