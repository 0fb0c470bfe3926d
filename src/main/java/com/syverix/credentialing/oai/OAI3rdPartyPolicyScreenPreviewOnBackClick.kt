/*
 * A back-click callback whose body is empty, so calling it does nothing.
 */
package com.syverix.credentialing.oai

internal object OAI3rdPartyPolicyScreenPreviewOnBackClick : () -> Unit {
    override fun invoke() {}
}
