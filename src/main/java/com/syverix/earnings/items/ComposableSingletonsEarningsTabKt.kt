/*
 * Holds three composable lambdas for the year, month and week screens, all with the same signature
 * so a caller can use any of them in the same place. Each passes the scroll state and the nullable
 * year list through unchanged and ignores the one callback its screen does not use.
 */
package com.syverix.earnings.items

import androidx.compose.runtime.Composable
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.compose.EarningsTabMonthScreen
import com.syverix.earnings.compose.EarningsTabWeekScreen
import com.syverix.earnings.compose.EarningsTabYearScreen

object ComposableSingletonsEarningsTabKt {

    val lambda_1: @Composable (EarningsTabScrollViewModel.EarningsScrollState, List<YearItem>?, (EarningsTab, Int, Int) -> Unit, (WeekItem) -> Unit, (EarningsTab, Int) -> Unit) -> Unit =
        { earningsScrollState, yearItemsData, onUpdateScrollState, _, onEarningItemClicked ->
            EarningsTabYearScreen(
                earningsScrollState,
                yearItemsData,
                onEarningItemClicked,
                onUpdateScrollState,
            )
        }

    val lambda_2: @Composable (EarningsTabScrollViewModel.EarningsScrollState, List<YearItem>?, (EarningsTab, Int, Int) -> Unit, (WeekItem) -> Unit, (EarningsTab, Int) -> Unit) -> Unit =
        { earningsScrollState, yearItemsData, onUpdateScrollState, _, onEarningItemClicked ->
            EarningsTabMonthScreen(
                earningsScrollState,
                yearItemsData,
                onEarningItemClicked,
                onUpdateScrollState,
            )
        }

    val lambda_3: @Composable (EarningsTabScrollViewModel.EarningsScrollState, List<YearItem>?, (EarningsTab, Int, Int) -> Unit, (WeekItem) -> Unit, (EarningsTab, Int) -> Unit) -> Unit =
        { earningsScrollState, yearItemsData, onUpdateFilterValuesAndScrollState, onWeekItemClicked, _ ->
            EarningsTabWeekScreen(
                earningsScrollState,
                yearItemsData,
                onUpdateFilterValuesAndScrollState,
                onWeekItemClicked,
            )
        }
}
