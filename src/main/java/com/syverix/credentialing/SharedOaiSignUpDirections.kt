/*
 * Builds navigation directions for the self coverage screen action, holding only its action id and
 * no arguments.
 */
package com.syverix.credentialing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SharedOaiSignUpDirections {
  public companion object {
    public fun selfCoverageScreenAction(): NavDirections = ActionOnlyNavDirections(R.id.action_self_coverage_screen)
  }
}
