/*
 * Renders weekly earnings as a scrollable list of clickable rows. EarningsWeekList walks each
 * year's months and emits one EarningsWeekItem per week, in the order the lists give them. The
 * single list state it creates is shared three ways: LazyColumn scrolls with it,
 * UpdateTabScrollState receives it with the WEEK tab and the caller's callback, and
 * RestoreScrollingState receives it with the saved weekTabScrollState. Each row hands its WeekItem
 * back through onWeekItemClick.
 */
package com.syverix.earnings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.R
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.theme.AppTheme as ApplicationTheme
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.theme.skSubtitle

/**
 * Draws one week as a row: the date range on the left, then the shift count, then paid and pending
 * amounts on the right edge, followed by a divider.
 */
@Composable
fun EarningsWeekItem(weekItem: WeekItem, onWeekItemClick: (WeekItem) -> Unit) {
    ApplicationTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = dimensionResource(id = R.dimen.earnings_view_item_height))
        ) {
            // clickable comes before padding, so the horizontal margins are part of the tap target
            // and the whole row width responds.
            Row(
                modifier = Modifier
                    .clickable { onWeekItemClick(weekItem) }
                    .padding(
                        start = dimensionResource(id = R.dimen.activity_horizontal_margin),
                        end = dimensionResource(id = R.dimen.activity_horizontal_margin)
                    )
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = dimensionResource(id = R.dimen.earnings_view_item_height_separator)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed width keeps the date column the same size in every row, so the shift
                // counts and amounts line up down the list.
                Column(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.earnings_view_date_width))
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = weekItem.dateRangeFrom,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.skSubtitle,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = weekItem.dateRangeTo,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.skSubtitle,
                        color = MaterialTheme.colors.onSurface
                    )
                }
                ShiftCount(weekItem.shiftCount)
                // fillMaxWidth takes whatever width the dates and shift count leave, and End
                // alignment pins both amounts to the right edge.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    PaidEarnings(weekItem.paidEarningsFormatted)
                    PendingEarnings(weekItem.pendingEarningsFormatted)
                }
            }
        }
        // The divider sits outside the clickable Column, so tapping it does not trigger
        // onWeekItemClick.
        RowItemDivider()
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun EarningsWeekItemPreview(
    weekItem: WeekItem
) {
    ShiftKeyComponentDevTheme {
        EarningsWeekItem(weekItem = weekItem) { }
    }
}

@Composable
fun EarningsWeekList(
    yearItems: List<YearItem>,
    weekTabScrollState: EarningsTabScrollViewModel.EarningsScrollState,
    onUpdateTabScrollState: (tab: EarningsTab, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) -> Unit,
    onWeekItemClick: (WeekItem) -> Unit
) {
    // Remembered across recompositions, this one state object is what both the update and the
    // restore calls act on, so they refer to the same list.
    val listState = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // Years are flattened with no header rows; two years of four weeks each give eight
        // consecutive rows.
        yearItems.forEach { yearItem ->
            setWeeks(yearItem, onWeekItemClick)
        }
        // Passing EarningsTab.WEEK ties whatever position is reported to this tab rather than to
        // any other earnings tab.
        UpdateTabScrollState(listState, EarningsTab.WEEK, onUpdateTabScrollState)
    }
    // Runs after the LazyColumn is declared, using the same listState with the saved
    // weekTabScrollState.
    RestoreScrollingState(listState, weekTabScrollState)
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun EarningsWeekListPreview() {
    ShiftKeyComponentDevTheme {
        // The three-argument and one-argument lambdas do nothing, so scrolling and taps in the
        // preview have no effect.
        EarningsWeekList(yearWeekItemsPreview, defaultEarningsScrollState, { _, _, _ -> }, { })
    }
}

/**
 * A null months list, or a month whose weeks is null, adds no rows. The index from itemsIndexed is
 * ignored and no key is given, so rows are identified only by position.
 */
private fun LazyListScope.setWeeks(
    yearItem: YearItem,
    onWeekItemClick: (WeekItem) -> Unit
) {
    yearItem.months?.forEach { monthItem ->
        monthItem.weeks?.let { weeks ->
            itemsIndexed(items = weeks) { _, weekItem ->
                EarningsWeekItem(weekItem = weekItem, onWeekItemClick = onWeekItemClick)
            }
        }
    }
}
