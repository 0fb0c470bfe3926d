package com.syverix.profile.webonboarding.mailingaddress

import com.syverix.profile.R
import p6.a_2
import p6.n_2

class MailingAddressOnboardingFragmentDirections {

  companion object {
    /**
     * Returns the action that navigates to the specialty selection screen, by its resource id.
     */
    fun openSpecialtySelectionScreen(): n_2 = a_2(R.id.open_specialty_selection_screen)
  }
}
