/*
 * Another no-op zero-argument callback with the same type as onChangeSelectionClick.
 */
package com.syverix.credentialing.oai.accept

object SelfCoveragePreview3 : () -> Unit {
    override fun invoke() {

    }
}
