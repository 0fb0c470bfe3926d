/*
 * Supplies the navigation directions for the change-password fragment. Its single factory builds
 * an argument-less action to the confirmation screen.
 */
package com.syverix.profile.options.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    public fun actionOpenChangePasswordConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openChangePasswordConfirmationFragment)
  }
}
