package com.syverix.explore.ui.analytics

/** The list a shift was seen in, as reported with a shift-viewed event. */
enum class ExploreShiftsViewedSourceName(val value: String) {
    /**
     * value is the text reported with the event, so changing it changes the reported source.
     */
    SHIFT_HIGHLIGHTS("shift_highlights"),
}
