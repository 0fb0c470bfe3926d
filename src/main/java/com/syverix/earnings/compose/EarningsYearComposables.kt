/*
 * Draws the Year tab of the earnings screen as a lazily built list with one row per YearItem. Each
 * row shows the year, a shift count, and paid plus pending earnings, with a divider after it.
 * Tapping a row reports EarningsTab.YEAR and the item's own itemRowIndex through the caller's
 * callback. EarningsYearList keeps one remembered LazyListState and passes it both to
 * UpdateTabScrollState inside the list content and to RestoreScrollingState after the list,
 * together with the saved yearTabScrollState.
 */
package com.syverix.earnings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.R
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.YearItem
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skSubtitle

/**
 * Fixed-height entry for one year: the outer Column takes earnings_view_item_height and the
 * clickable Row inside it takes earnings_view_item_height_separator.
 */
@Composable
internal fun EarningsYearItem(
    yearItem: YearItem,
    onEarningsItemClick: (EarningsTab, Int) -> Unit,
) {
    Theme {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.earnings_view_item_height)),
        ) {
            // clickable comes before padding, so the tap target covers the horizontal margins as
            // well as the content.
            Row(
                modifier =
                    Modifier
                        .clickable { onEarningsItemClick(EarningsTab.YEAR, yearItem.itemRowIndex) }
                        .padding(
                            start = dimensionResource(id = R.dimen.activity_horizontal_margin),
                            end = dimensionResource(id = R.dimen.activity_horizontal_margin),
                        )
                        .fillMaxWidth()
                        .testTag("TAG: Earnings Year Item")
                        .height(dimensionResource(id = R.dimen.earnings_view_item_height_separator)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed width keeps the shift count lined up across rows whatever the length
                // of the year text.
                Text(
                    text = yearItem.year,
                    modifier =
                        Modifier.width(dimensionResource(id = R.dimen.earnings_view_date_width)),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skSubtitle,
                )
                ShiftCount(yearItem.shiftCount)
                // This Column fills the width left after the year and shift count, and End
                // alignment then pushes both earnings lines to the right edge, stacked and centred
                // vertically.
                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    PaidEarnings(yearItem.paidEarningsFormatted)
                    PendingEarnings(yearItem.pendingEarningsFormatted)
                }
            }
        }

        RowItemDivider()
    }
}

@Composable
fun EarningsYearList(
    items: List<YearItem>,
    yearTabScrollState: EarningsTabScrollViewModel.EarningsScrollState,
    onUpdateTabScrollState: (EarningsTab, Int, Int) -> Unit,
    onEarningsItemClick: (EarningsTab, Int) -> Unit,
) {
    // Remembered once per composition, so the list, the scroll reporting and the restore step all
    // share one state.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        state = listState,
    ) {
        // The list index is ignored, and clicks carry itemRowIndex from the data, so the reported
        // row comes from the item rather than from its place in this list.
        itemsIndexed(items) { _, item ->
            EarningsYearItem(
                yearItem = item,
                onEarningsItemClick = onEarningsItemClick,
            )
        }

        UpdateTabScrollState(
            listState = listState,
            tab = EarningsTab.YEAR,
            onUpdateTabScrollState = onUpdateTabScrollState,
        )
    }

    // Runs outside the LazyColumn content against the same listState, paired with the saved scroll
    // state for the year tab.
    RestoreScrollingState(
        listState = listState,
        scrollState = yearTabScrollState,
    )
}
