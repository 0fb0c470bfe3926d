/*
 * Declares the web onboarding screen's events, including an init event and internal events, and
 * its state flags.
 */
package com.syverix.provider.ui.onboarding

class WebOnboardingContract {

  sealed class Event {
    object OnInit : Event()

    internal sealed class Internal : Event()
  }

  /**
   * The default State shows no loading and no failure, and treats the account as onboarding.
   */
  data class State(
    val loadingData: Boolean = false,
    val loadingFailed: Boolean = false,
    val isOnboardingAccount: Boolean = true,
  )
}
