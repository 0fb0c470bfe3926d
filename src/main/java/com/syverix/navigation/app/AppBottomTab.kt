package com.syverix.navigation.app

/** The main screen's bottom tabs, in the order they are shown. */
enum class AppBottomTab {
    /**
     * Reordering the entries reorders the bar, and test tags come from these names.
     */
    EXPLORE,
    SCHEDULE,
    EARNINGS,
    ALERTS,
    PROFILE
}
