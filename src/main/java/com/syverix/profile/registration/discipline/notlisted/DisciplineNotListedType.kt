package com.syverix.profile.registration.discipline.notlisted

import androidx.annotation.StringRes
import com.syverix.profile.R

/**
 * The choices offered when the user's discipline is not in the list, in the order they are shown.
 */
enum class DisciplineNotListedType(@StringRes val stringRes: Int) {
    /**
     * Declaration order is display order, so reordering these constants reorders the choices.
     */
    HealthcareProfessional(R.string.discipline_not_listed_healthcare_professional),
    NotInHealthcare(R.string.discipline_not_listed_not_in_healthcare),
}
