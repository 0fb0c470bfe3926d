/*
 * A back-click callback with an empty body, so invoking it changes nothing.
 */
package com.syverix.credentialing.oai

internal object OAI3rdPartyPolicySwitchingScreenPreviewOnBackClick : () -> Unit {
    override fun invoke() {

        // Does nothing

    }
}
