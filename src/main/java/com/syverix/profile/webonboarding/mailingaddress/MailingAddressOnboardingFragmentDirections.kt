/*
 * Exposes one navigation action: an argument-free NavDirections built from the
 * open_specialty_selection_screen action id.
 */
package com.syverix.profile.webonboarding.mailingaddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class MailingAddressOnboardingFragmentDirections {

  companion object {
    fun openSpecialtySelectionScreen(): NavDirections = ActionOnlyNavDirections(R.id.open_specialty_selection_screen)
  }
}
