package com.syverix.profile.registration.optinnotifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

/**
 * Classes used to navigate to other screens.
 *
 * All directions coming from the OptInNotificationsFragment belong here,
 * use this class and its nested classes to implement navigation to those screens
 */
internal class OptInNotificationsFragmentDirections {

  companion object {
    /**
     * This action carries no arguments. The destination and any back-stack popping are given by
     * the action id and the NavOptions the caller passes.
     */
    fun openSignUpLicensureScreen(): NavDirections = ActionOnlyNavDirections(R.id.open_sign_up_licensure_screen)
  }

}
