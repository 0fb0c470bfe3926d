/*
 * Models the kinds of rows a profile list can show; clickable rows carry the text to display and
 * the event to send when tapped.
 */
package com.syverix.profile.parts

import com.syverix.coredomain.model.misc.Progress
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.profile.ProfileContract

sealed class ListSectionInfo {
    data class Item(
        val event: ProfileContract.Event,
        val text: String,
        val status: CredentialStatus? = null
    ) : ListSectionInfo()

    data class FinishCredentialsCta(
        val progress: Progress,
        val enabled: Boolean,
        val event: ProfileContract.Event,
        val ctaButtonTestTag: String = ""
    ) : ListSectionInfo()

    /**
     * hasItems decides whether a divider is drawn under the header text.
     */
    data class Header(val hasItems: Boolean, val text: String) : ListSectionInfo()
}
