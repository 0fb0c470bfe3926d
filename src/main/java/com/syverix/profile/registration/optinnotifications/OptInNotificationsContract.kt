/*
 * Declares the opt-in screen's states and the events its view model receives.
 */
package com.syverix.profile.registration.optinnotifications

interface OptInNotificationsContract {
  sealed class State {
    object Default : State()
    object RequestInProgress : State()
  }

  sealed class Event {
    object OnSkipClicked : Event()
    object OnYesClicked : Event()
    /**
     * The fragment pushes this after the permission check or request has finished.
     */
    object OnPermissionsChecked : Event()

    abstract class Internal : Event()
  }
}
