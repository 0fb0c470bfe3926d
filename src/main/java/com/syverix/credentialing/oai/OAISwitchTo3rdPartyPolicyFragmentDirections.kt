/*
 * Gives the argument-free NavDirections for the action that follows a third-party policy switch,
 * built from one fixed action id.
 */
package com.syverix.credentialing.oai

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class OAISwitchTo3rdPartyPolicyFragmentDirections private constructor() {
  companion object {
    fun toAfterPolicySwitch(): NavDirections =
        ActionOnlyNavDirections(R.id.setOAI3rdPartyPolicyFragmentAfterPolicySwitch)
  }
}
