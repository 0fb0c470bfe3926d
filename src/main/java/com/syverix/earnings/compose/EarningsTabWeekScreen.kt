/*
 * Shows the week tab of the earnings screen. EarningsTabWeekScreen passes its scroll state, year
 * list and callbacks unchanged to EarningsTabWeekContent, which shows either the week list or a
 * loading placeholder. Unlike the month and year tabs, a click here reports the WeekItem itself,
 * not a tab and an Int.
 */
package com.syverix.earnings.compose

import androidx.compose.runtime.Composable
import com.syverix.earnings.EarningsTabScrollViewModel.EarningsScrollState
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem

@Composable
fun EarningsTabWeekScreen(
    scrollState: EarningsScrollState,
    list: List<YearItem>?,
    onUpdateScrollState: (EarningsTab, Int, Int) -> Unit,
    onWeekItemClick: (WeekItem) -> Unit
) {
    EarningsTabWeekContent(
        weekTabScrollState = scrollState,
        list = list,
        onUpdateScrollState = onUpdateScrollState,
        onWeekItemClicked = onWeekItemClick
    )
}


@Composable
fun EarningsTabWeekContent(
    list: List<YearItem>?,
    weekTabScrollState: EarningsScrollState,
    onUpdateScrollState: (EarningsTab, Int, Int) -> Unit,
    onWeekItemClicked: (WeekItem) -> Unit,
) {
    when {
        // EarningsWeekList is shown only when there is at least one YearItem; a null or empty list
        // shows the loading placeholder without a header instead.
        !list.isNullOrEmpty() -> {
            EarningsWeekList(
                weekTabScrollState = weekTabScrollState,
                yearItems = list,
                onUpdateTabScrollState = onUpdateScrollState,
                onWeekItemClick = onWeekItemClicked
            )
        }

        else -> EarningsLoadingState(
            showHeader = false
        )
    }
}
