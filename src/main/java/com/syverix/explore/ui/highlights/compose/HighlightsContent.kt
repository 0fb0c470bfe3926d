/*
 * Renders the shift highlights section as a column: a subtitle heading, a divider, then the list
 * of highlighted shift collections. Constructor values are kept as fields and read on each invoke.
 * The favourite facility IDs, the earnings flag and the three callbacks go unchanged to
 * ShiftHighlightsList, so clicks and view events are handled by whoever builds this object.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.explore.R
import com.syverix.explore.ui.analytics.ExploreShiftsViewedSourceName
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.defaultPadding as defaultSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as sectionTopSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as verticalSpacing
import com.syverix.uiToolkit.theme.skSubtitle

@Suppress("FunctionName")
internal class HighlightsContent(
    private val subTitle: String?,
    private val state: ShiftHighlightsViewModel.State,
    private val favoriteFacilityIds: Set<Long>,
    private val totalApproxEarningsEnabled: Boolean,
    private val onShiftClick: (Shift) -> Unit,
    private val onFavoriteIndicatorClick: (Boolean, Facility) -> Unit,
    private val onShiftViewed: (Shift, Int, Boolean, ExploreShiftsViewedSourceName) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // sectionTopSpacing, defaultSpacing and verticalSpacing all alias defaultPadding, so the
        // top, horizontal and vertical paddings here are the same size.
        Column(
            modifier = Modifier.padding(top = sectionTopSpacing()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null subTitle falls back to the shift_highlights_sub_title string resource.
            Text(
                modifier = Modifier.padding(horizontal = defaultSpacing(), vertical = verticalSpacing()),
                text = subTitle ?: stringResource(R.string.shift_highlights_sub_title),
                style = MaterialTheme.typography.skSubtitle,
                color = MaterialTheme.colors.onSurface,
            )

            RowItemDivider()

            // Precondition: state must be HighlightedShifts, because any other State subtype makes
            // this cast throw ClassCastException during composition.
            ShiftHighlightsList(
                (state as ShiftHighlightsViewModel.State.HighlightedShifts).shiftCollections,
                favoriteFacilityIds = favoriteFacilityIds,
                totalApproxEarningsEnabled = totalApproxEarningsEnabled,
                onShiftClick = onShiftClick,
                onFavoriteIndicatorClick = onFavoriteIndicatorClick,
                onShiftViewed = onShiftViewed
            )
        }
    }
}
