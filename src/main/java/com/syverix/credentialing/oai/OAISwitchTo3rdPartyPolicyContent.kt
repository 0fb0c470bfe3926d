/*
 * Supplies body content for the switch-to-third-party variant, drawing the same shared content as
 * the full-screen class but with the final argument true.
 */
package com.syverix.credentialing.oai

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues

internal class OAISwitchTo3rdPartyPolicyContent(
    private val state: OAI3rdPartyPolicyContract.State,
    private val push: (OAI3rdPartyPolicyContract.Event) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {

        invokeOAI3rdPartyPolicyContent(state, push, true)

    }
}
