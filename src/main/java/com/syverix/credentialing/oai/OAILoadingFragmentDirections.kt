/*
 * Builds the navigation directions for the loading screen's two outgoing actions; each call
 * returns an ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.syverix.credentialing.oai

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class OAILoadingFragmentDirections private constructor() {
    companion object {
        fun actionToOAISKPolicy(): NavDirections = ActionOnlyNavDirections(R.id.openOAISKPolicyFragment)

        fun actionToOAI3rdPartyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.openOAI3rdPartyPolicyFragment)
    }
}
