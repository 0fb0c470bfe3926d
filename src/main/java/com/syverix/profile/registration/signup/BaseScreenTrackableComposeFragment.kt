package com.syverix.profile.registration.signup

import com.syverix.uiToolkit.arch.fragment.ComponentFragment

/** A compose screen that reports itself as viewed each time it is shown. */
abstract class BaseScreenTrackableComposeFragment : ComponentFragment() {

    abstract fun onScreenViewed()

    /**
     * Screen-view tracking is routed to the subclass hook.
     */
    override fun trackScreenView() = onScreenViewed()
}
