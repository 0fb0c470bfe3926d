package com.syverix.profile.registration.discipline.notlisted

import com.syverix.profile.R
import p6.a_2
import p6.n_2

/**
 * Only the companion functions are used, so the class cannot be instantiated.
 */
class DisciplineNotListedFragmentDirections private constructor() {
  companion object {
    /**
     * Each action id must exist in the navigation graph for this fragment, or navigating with it
     * fails at runtime.
     */
    fun toHealthcareProfessional(): n_2 = a_2(R.id.open_discipline_healthcare_professional_screen)

    fun toNotInHealthcare(): n_2 = a_2(R.id.open_discipline_not_listed_not_in_healthcare)
  }
}
