package com.syverix.credentialing.requirementcheck

import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential

/**
 * This contract defines state and events for the requirement check screen
 */
interface RequirementCheckContract {

  sealed class Event {

    @Suppress("ClassOrdering", "ClassName")
    sealed class Internal : Event()

    /**
     * External events such as the user navigating to the screen and pressing action buttons
     */

    object OnInit : Event()

    object OnRetry : Event()

    object OnHelpLinkClick : Event()

    object OnSafetyFeeLinkClick : Event()

    /**
     * Carries the link exactly as received, unlike the help and safety fee events, which carry no
     * data.
     */
    data class OnLinkClick(val link: String) : Event()

    object OnActionClick : Event()
  }

  sealed class State {

    object Loading : State()

    object LoadingError : State()

    /**
     * The text resource ids default to null, so a Loaded state can be built without help or safety
     * fee text.
     */
    data class Loaded(
      val data: RequirementCheckCredential,
      val loadingAction: Boolean,
      val actionFailed: Boolean,
      val helpTextId: Int? = null,
      val platformSafetyFeeTextResId: Int? = null
    ) : State()
  }

}
