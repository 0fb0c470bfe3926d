/*
 * Declares the states and events of a credentials list screen: loading, error, or a loaded
 * section, plus init, retry and item-click events, and a sealed Internal branch for further event
 * types.
 */
package com.syverix.credentialing.list

import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem

interface CredentialsListContract {

    sealed class State {
        object Loading : State()
        object Error : State()
        data class Loaded(val section: CredentialsSection) : State()
    }

    sealed class Event {

        object OnInit : Event()

        object OnRetry : Event()

        data class OnItemClick(
            val sectionItem: CredentialsSectionItem
        ) : Event()

        sealed class Internal : Event()
    }
}
