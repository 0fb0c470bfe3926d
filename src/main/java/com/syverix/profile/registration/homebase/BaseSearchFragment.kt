package com.syverix.profile.registration.homebase

import com.syverix.uiToolkit.arch.fragment.ComponentFragment

/** A search screen: each time it is shown it reports the search as viewed. */
abstract class BaseSearchFragment : ComponentFragment() {

    abstract fun trackSearchViewed()

    /**
     * Screen-view tracking is routed to the search-specific hook.
     */
    override fun trackScreenView() = trackSearchViewed()
}
