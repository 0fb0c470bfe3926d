/*
 * Renders the policy screen content for this BoxScope slot with switchingPolicy false, passing
 * state and events through unchanged.
 */
package com.syverix.credentialing.oai

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
private fun content(
    it: BoxScope,
    state: OAISKPolicyContract.State,
    push: (OAISKPolicyContract.Event) -> Unit
) {
    OAISKPolicyScreenContent(state = state, push = push, switchingPolicy = false)
}
