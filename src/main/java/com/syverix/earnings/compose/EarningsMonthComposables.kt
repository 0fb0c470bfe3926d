/*
 * Renders the earnings month tab as a lazy list grouped by year, with a sticky header for each
 * year and one clickable row per month showing its short name, shift count, and paid and pending
 * amounts. Row clicks report EarningsTab.MONTH and the month's own row index to a caller-supplied
 * callback. The list's LazyListState is shared between the list, the call that reports scroll
 * position upward and the call that restores a previously saved position.
 */
package com.syverix.earnings.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.dimensionResource
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.R
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.MonthItem
import com.syverix.earnings.items.YearItem
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * Draws one month row of fixed height, followed by a divider.
 */
@Composable
fun EarningsMonthItem(
    monthItem: MonthItem,
    onEarningsItemClick: (EarningsTab, Int) -> Unit
) {
    Theme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.earnings_view_item_height))
        ) {
            // clickable comes before padding, so the whole row, including its side margins,
            // responds to taps.
            Row(
                modifier = Modifier
                    .clickable {
                        // The index comes from the item's itemRowIndex, not from its position in
                        // the lazy list, so it stays tied to the data model.
                        onEarningsItemClick(EarningsTab.MONTH, monthItem.itemRowIndex)
                    }
                    .padding(
                        start = dimensionResource(R.dimen.activity_horizontal_margin),
                        end = dimensionResource(R.dimen.activity_horizontal_margin)
                    )
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.earnings_view_item_height_separator)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = monthItem.monthShortName,
                    modifier = Modifier.width(dimensionResource(R.dimen.earnings_view_date_width)),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skSubtitle
                )
                ShiftCount(shiftCount = monthItem.shiftCount)

                // Declared last with fillMaxWidth, this column takes whatever width remains after
                // the fixed-width month name and the shift count, and right-aligns the paid amount
                // above the pending amount.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    PaidEarnings(paidEarningsFormatted = monthItem.paidEarningsFormatted)

                    PendingEarnings(pendingEarningsFormatted = monthItem.pendingEarningsFormatted)
                }
            }
        }

        // Emitted after the fixed-height column, so the divider is not counted in the item height
        // resource.
        RowItemDivider()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EarningsMonthList(
    items: List<YearItem>,
    monthTabScrollState: EarningsTabScrollViewModel.EarningsScrollState,
    onUpdateTabScrollState: (EarningsTab, Int, Int) -> Unit,
    onEarningsItemClick: (EarningsTab, Int) -> Unit
) {
    // One remembered state is passed to the LazyColumn, UpdateTabScrollState and
    // RestoreScrollingState, so all three see the same scroll position.
    val state = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .testTag(R.id.earnings_month_list)
            .fillMaxHeight(),
        state = state
    ) {
        // Years and their months are emitted in input order. A year whose months is null still
        // gets a header but no month rows.
        items.forEach { yearItem ->
            stickyHeader {
                EarningsMonthTitleItem(title = yearItem.year)
            }
            // The lazy-list index is ignored; clicks use monthItem.itemRowIndex instead.
            itemsIndexed(yearItem.months ?: emptyList()) { _, monthItem ->
                EarningsMonthItem(monthItem, onEarningsItemClick)
            }
        }
        // Reports the scroll state under EarningsTab.MONTH through onUpdateTabScrollState.
        UpdateTabScrollState(state, EarningsTab.MONTH, onUpdateTabScrollState)
    }
    // Runs after the LazyColumn with the same state and the saved monthTabScrollState.
    RestoreScrollingState(state, monthTabScrollState)
}

/**
 * Draws the year header used as the sticky header, followed by a divider.
 */
@Composable
fun EarningsMonthTitleItem(title: String) {
    Theme {
        // The background is set before the start padding, so the colour spans the full width. The
        // end padding is applied on the inner Row instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.onBackground)
                .padding(
                    start = dimensionResource(R.dimen.activity_horizontal_margin)
                )
                .height(dimensionResource(R.dimen.earnings_view_item_title_height))
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.activity_horizontal_margin)
                    )
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.earnings_view_item_title_height_separator)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skSubtitleBold
                )
            }
        }

        RowItemDivider()
    }
}
