/*
 * Shift-viewed handler with the four-argument signature HighlightsContent takes for onShiftViewed;
 * it ignores every argument and returns Unit.
 */
package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.shift.Shift
import com.syverix.explore.ui.analytics.ExploreShiftsViewedSourceName

@Suppress("FunctionName")
internal object OnShiftViewed : (Shift, Int, Boolean, ExploreShiftsViewedSourceName) -> Unit {
    override fun invoke(shift: Shift, index: Int, isFavorite: Boolean, source: ExploreShiftsViewedSourceName) = Unit
}
