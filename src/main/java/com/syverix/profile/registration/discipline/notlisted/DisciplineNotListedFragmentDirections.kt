/*
 * Builds the two argument-less action directions out of the not-listed discipline screen. The
 * private constructor leaves only the companion factories usable.
 */
package com.syverix.profile.registration.discipline.notlisted

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class DisciplineNotListedFragmentDirections private constructor() {
  companion object {
    fun toHealthcareProfessional(): NavDirections = ActionOnlyNavDirections(R.id.open_discipline_healthcare_professional_screen)

    fun toNotInHealthcare(): NavDirections = ActionOnlyNavDirections(R.id.open_discipline_not_listed_not_in_healthcare)
  }
}
