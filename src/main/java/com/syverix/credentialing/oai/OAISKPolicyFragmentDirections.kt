/*
 * Gives the two argument-free nav actions from this screen to the 3rd-party policy screen: one
 * opens it, and one switches to it.
 */
package com.syverix.credentialing.oai

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class OAISKPolicyFragmentDirections {
    companion object {
        fun openOAI3rdPartyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.openOAI3rdPartyPolicyFragment)
        fun switchToOAI3rdPartyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.switchToOAI3rdPartyPolicyFragment)
    }
}
