package com.syverix.navigation.app

import android.net.Uri

/** Switches the main screen's bottom tab. */
interface TabRootNavigation {
    /** Selects [tab] and shows its root screen. */
    fun selectTab(tab: AppBottomTab)

    /** Shows [tab]'s root screen, as [selectTab] does, from a screen inside another tab. */
    fun openTab(tab: AppBottomTab) = selectTab(tab)

    /** The deep link the app was opened with when it leads into [tab], else null. */
    fun deepLinkFor(tab: AppBottomTab): Uri?
}
