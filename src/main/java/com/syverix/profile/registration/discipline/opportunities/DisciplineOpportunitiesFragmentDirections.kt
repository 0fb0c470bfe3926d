/*
 * Provides the argument-free action from opportunities to the create-account screen, and the class
 * itself cannot be instantiated.
 */
package com.syverix.profile.registration.discipline.opportunities

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class DisciplineOpportunitiesFragmentDirections private constructor() {
  companion object {
    fun openCreateAccountScreen(): NavDirections =
      ActionOnlyNavDirections(R.id.open_create_account_screen)
  }
}
