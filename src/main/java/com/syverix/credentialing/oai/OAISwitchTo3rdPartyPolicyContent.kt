package com.syverix.credentialing.oai

import androidx.compose.runtime.Composer
import b1.r0_2

/**
 * Content lambda for the switching policy; it shares its rendering with the full-screen content.
 */
internal class OAISwitchTo3rdPartyPolicyContent(
    private val state: OAI3rdPartyPolicyContract.State,
    private val push: (OAI3rdPartyPolicyContract.Event) -> Unit
) : Function3<r0_2, Composer, Int, Unit> {
    override fun invoke(it: r0_2, composer: Composer, changed: Int) {

        // Passing true here is the only difference from the full-screen variant.
        invokeOAI3rdPartyPolicyContent(state, push, true)

    }
}
