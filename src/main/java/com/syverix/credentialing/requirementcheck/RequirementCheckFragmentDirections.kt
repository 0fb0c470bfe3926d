/*
 * Exposes the single navigation action from this screen to the safety-fee info destination.
 */
package com.syverix.credentialing.requirementcheck

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class RequirementCheckFragmentDirections private constructor() {
  companion object {
    /**
     * Carries an empty argument Bundle.
     */
    fun openSafetyFeeInfo(): NavDirections = ActionOnlyNavDirections(R.id.openSafetyFeeInfoFragment)
  }
}
