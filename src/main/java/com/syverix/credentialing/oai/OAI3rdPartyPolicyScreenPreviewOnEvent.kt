/*
 * An event handler that drops every event it receives without reading it.
 */
package com.syverix.credentialing.oai

internal object OAI3rdPartyPolicyScreenPreviewOnEvent : (OAI3rdPartyPolicyContract.Event) -> Unit {
    override fun invoke(it: OAI3rdPartyPolicyContract.Event) {

        // Does nothing

    }
}
