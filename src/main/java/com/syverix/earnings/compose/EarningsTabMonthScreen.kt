/*
 * Shows the month tab of the earnings screen. EarningsTabMonthScreen passes its scroll state, year
 * list and callbacks unchanged to EarningsTabMonthContent, which shows either the month list or a
 * loading placeholder. Scrolling and item clicks are not handled here; they go back out through
 * the caller's callbacks.
 */
package com.syverix.earnings.compose

import androidx.compose.runtime.Composable
import com.syverix.earnings.EarningsTabScrollViewModel.EarningsScrollState
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.YearItem

@Composable
fun EarningsTabMonthScreen(
    scrollState: EarningsScrollState,
    list: List<YearItem>?,
    onEarningItemClicked: (EarningsTab, Int) -> Unit,
    onUpdateScrollState: (EarningsTab, Int, Int) -> Unit
) {
    EarningsTabMonthContent(
        monthTabScrollState = scrollState,
        list = list,
        onUpdateScrollState = onUpdateScrollState,
        onEarningsItemClick = onEarningItemClicked
    )
}


@Composable
fun EarningsTabMonthContent(
    list: List<YearItem>?,
    monthTabScrollState: EarningsScrollState,
    onUpdateScrollState: (EarningsTab, Int, Int) -> Unit,
    onEarningsItemClick: (EarningsTab, Int) -> Unit,
) {
    when {
        // A null list and an empty list both show the loading placeholder, so an empty result
        // looks the same as data that is still loading.
        !list.isNullOrEmpty() -> {
            EarningsMonthList(
                monthTabScrollState = monthTabScrollState,
                items = list,
                onUpdateTabScrollState = onUpdateScrollState,
                onEarningsItemClick = onEarningsItemClick
            )
        }

        else -> EarningsLoadingState(
            showHeader = false
        )
    }
}
