/*
 * No-op String callback, matching the type of SelfCoverageContent's onEmailToClick.
 */
package com.syverix.credentialing.oai.accept

object SelfCoveragePreview1 : (String) -> Unit {
    override fun invoke(link: String) {

    }
}
