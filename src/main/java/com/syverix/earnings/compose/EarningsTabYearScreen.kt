/*
 * Shows the year tab of the earnings screen. EarningsTabYearScreen passes its scroll state, year
 * list and callbacks unchanged to EarningsTabYearContent, which shows either the year list or a
 * loading placeholder. The parameter names differ between the two functions, and the named
 * arguments in the call keep each callback in its right place.
 */
package com.syverix.earnings.compose

import androidx.compose.runtime.Composable
import com.syverix.earnings.EarningsTabScrollViewModel.EarningsScrollState
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.YearItem

@Composable
fun EarningsTabYearScreen(
    scrollState: EarningsScrollState,
    list: List<YearItem>?,
    onEarningItemClicked: (EarningsTab, Int) -> Unit,
    onUpdateScrollState: (EarningsTab, Int, Int) -> Unit
) {
    EarningsTabYearContent(
        yearTabScrollState = scrollState,
        list = list,
        onUpdateScrollState = onUpdateScrollState,
        onEarningsItemClick = onEarningItemClicked
    )
}

// Year Content
@Composable
fun EarningsTabYearContent(
    list: List<YearItem>?,
    yearTabScrollState: EarningsScrollState,
    onUpdateScrollState: (EarningsTab, Int, Int) -> Unit,
    onEarningsItemClick: (EarningsTab, Int) -> Unit,
) {
    when {
        // A null list and an empty list both show the loading placeholder without a header; an
        // empty year list is never drawn.
        !list.isNullOrEmpty() -> {
            EarningsYearList(
                yearTabScrollState = yearTabScrollState,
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
