package com.syverix.navigation.app

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.syverix.navigation.R

/** The root destination, label and test tag of each bottom tab. */
class AppBottomTabNavElementsResolver {

    data class NavElement(
        val tab: AppBottomTab,
        @IdRes val destinationId: Int,
        @StringRes val label: Int
    ) {
        /**
         * The tag comes from the enum name: SCHEDULE gives "tab_schedule", so renaming an entry
         * changes its tag.
         */
        val testTag: String get() = "tab_" + tab.name.lowercase()
    }

    /**
     * The tabs come in AppBottomTab's declaration order.
     */
    fun navElements(): List<NavElement> = AppBottomTab.entries.map(::resolve)

    /**
     * The when is exhaustive, so a new tab won't compile until it has a destination and a label.
     */
    fun resolve(tab: AppBottomTab): NavElement = when (tab) {
        AppBottomTab.EXPLORE -> NavElement(tab, R.id.tab_explore, R.string.tab_explore)
        AppBottomTab.SCHEDULE -> NavElement(tab, R.id.tab_schedule, R.string.tab_schedule)
        AppBottomTab.EARNINGS -> NavElement(tab, R.id.tab_earnings, R.string.tab_earnings)
        AppBottomTab.ALERTS -> NavElement(tab, R.id.tab_alerts, R.string.tab_alerts)
        AppBottomTab.PROFILE -> NavElement(tab, R.id.tab_profile, R.string.tab_profile)
    }

    /** The tab whose root screen [destinationId] is, or null for a screen inside a tab. */
    fun tabOf(@IdRes destinationId: Int): AppBottomTab? = navElements().firstOrNull { it.destinationId == destinationId }?.tab
}
