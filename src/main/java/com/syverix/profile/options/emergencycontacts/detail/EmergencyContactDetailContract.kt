/*
 * Declares the events a screen can send for one emergency contact and the state it renders from
 * them, with the contact identified by its id string.
 */
package com.syverix.profile.options.emergencycontacts.detail

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact

internal interface EmergencyContactDetailContract {
  sealed class Event {
    data class OnInit(val id: String): Event()

    object OnRetry: Event()

    object OnEdit: Event()

    object OnRemoveConfirmed: Event()

    sealed class Internal: Event()
  }

  data class State(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val emergencyContactId: String? = null,
    val emergencyContact: EmergencyContact? = null
  ) {
    /**
     * True only when nothing is loading, there is no error, and a contact is present.
     */
    val isLoaded: Boolean
      get() = !isLoading && !hasError && emergencyContact != null
  }
}
