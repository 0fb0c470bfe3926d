/*
 * Supplies body content for the third-party policy screen by drawing the shared policy content
 * with its final argument set to false.
 */
package com.syverix.credentialing.oai

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues

internal class OAI3rdPartyPolicyFullScreenContent(
    private val state: OAI3rdPartyPolicyContract.State,
    private val push: (OAI3rdPartyPolicyContract.Event) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {

        // OAISwitchTo3rdPartyPolicyContent makes this same call with true.
        invokeOAI3rdPartyPolicyContent(state, push, false)

    }
}
