/*
 * Item content for a lazy list of shifts. For each row index, it looks up the shift and renders it
 * with the shared explore shift row, which gets warning indicators and fill enabled. The row is
 * marked favorite when its facility id is in favoriteFacilityIds. View tracking is tagged with the
 * shift highlights source, while the list state and the click and view callbacks pass through
 * unchanged.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composer
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.explore.ui.analytics.ExploreShiftsViewedSourceName
import com.syverix.explore.ui.explore.compose.ExploreShiftItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

/**
 * Compose lambda for each [Shift] item in list.
 */
class ShiftHighlightsIndexedItem(
    private val items: List<Shift>,
    private val favoriteFacilityIds: Set<Long>,
    private val totalApproxEarningsEnabled: Boolean,
    private val shiftsListLazyListState: LazyListState,
    private val onShiftClick: Function1<Shift, Unit>,
    private val onFavoriteIndicatorClick: Function2<Boolean, Facility, Unit>,
    private val onShiftViewed: Function4<Any?, Any?, Any?, Any?, Unit>,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index comes from the lazy list and must lie within items, since List.get throws for
        // an index beyond the end.
        val shift = items[index]
        // A shift without a facility gives a null id, and a set of non-null ids never contains
        // null, so such a shift is never shown as a favorite.
        ExploreShiftItem(
            showWarningIndicators = true,
            shift = shift,
            shiftIndex = index,
            favoriteFacility = favoriteFacilityIds.contains(shift.facility?.id),
            totalApproxEarningsEnabled = totalApproxEarningsEnabled,
            fillAvailable = true,
            shiftsListLazyListState = shiftsListLazyListState,
            onShiftClick = onShiftClick,
            onFavoriteIndicatorClick = onFavoriteIndicatorClick,
            trackingSourceName = ExploreShiftsViewedSourceName.SHIFT_HIGHLIGHTS,
            onShiftViewed = onShiftViewed,
            composer = composer
        )
    }
}
