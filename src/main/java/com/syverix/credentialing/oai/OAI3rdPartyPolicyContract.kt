/*
 * Declares the states the third-party policy screen renders and the events it sends; the fragment
 * renders State and forwards each user action as an Event through push.
 */
package com.syverix.credentialing.oai

import com.syverix.credentialing.domain.model.oai.OAIPolicy

interface OAI3rdPartyPolicyContract {

  sealed class State {
    object Loading : State()
    object LoadingError : State()
    data class Loaded(
      val policy: OAIPolicy.ThirdPartyPolicy?,
      val downloadDocumentInProgress: Boolean = false,
    ) : State()
  }

  sealed class Event {

    object OnInit : Event()
    object OnRetryInit : Event()
    object OnChangeSelectionClicked : Event()
    object OnPolicySwitchClicked : Event()
    object OnAddDocumentsClicked : Event()
    data class OnNewDocumentsAdded(val images: List<String>, val switchingPolicy: Boolean) : Event()
    data class OnViewDocumentClicked(val image: String) : Event()

    /**
     * Unlike its sealed parent, this class is open, so events that extend it can be declared
     * outside this file.
     */
    abstract class Internal : Event()
  }
}
