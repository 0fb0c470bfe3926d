package com.syverix.credentialing.oai

import androidx.compose.runtime.Composer
import b1.r0_2

/**
 * Content lambda for the full-screen policy; the scope argument it receives is never used.
 */
internal class OAI3rdPartyPolicyFullScreenContent(
    private val state: OAI3rdPartyPolicyContract.State,
    private val push: (OAI3rdPartyPolicyContract.Event) -> Unit
) : Function3<r0_2, Composer, Int, Unit> {
    override fun invoke(it: r0_2, composer: Composer, changed: Int) {

        // Passing false here is the only difference from the switching variant.
        invokeOAI3rdPartyPolicyContent(state, push, false)

    }
}
