/*
 * Builds argument-free navigation actions to the SK policy screen, one to open it and one to
 * switch to it. The private constructor leaves only these companion factories.
 */
package com.syverix.credentialing.oai

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class OAI3rdPartyPolicyFragmentDirections private constructor() {
  companion object {
    fun openOAISKPolicyFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.openOAISKPolicyFragment)
    
    fun switchToOAISKPolicyFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.switchToOAISKPolicyFragment)
  }
}
