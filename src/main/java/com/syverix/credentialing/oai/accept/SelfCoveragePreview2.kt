/*
 * No-op zero-argument callback, matching the type of onChangeSelectionClick in
 * SelfCoverageContent.
 */
package com.syverix.credentialing.oai.accept

object SelfCoveragePreview2 : () -> Unit {
    override fun invoke() {

    }
}
