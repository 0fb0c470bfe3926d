package com.syverix.earnings.items

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.R

/**
 * The earnings tabs in the order the tab row and pager show them; index is the position in that
 * order and in EarningsTabScrollViewModel.scrollStates.
 */
enum class EarningsTab(
    val index: Int,
    @StringRes val title: Int,
    val content: @Composable (
        EarningsTabScrollViewModel.EarningsScrollState,
        List<YearItem>?,
        (EarningsTab, Int, Int) -> Unit,
        (WeekItem) -> Unit,
        (EarningsTab, Int) -> Unit,
    ) -> Unit,
) {
    /**
     * index must follow the tab row's order and scrollStates positions. getTabs sorts by index,
     * not by declaration order.
     */
    WEEK(0, R.string.earnings_tab_week, ComposableSingletonsEarningsTabKt.lambda_3),
    MONTH(1, R.string.earnings_tab_month, ComposableSingletonsEarningsTabKt.lambda_2),
    YEAR(2, R.string.earnings_tab_year, ComposableSingletonsEarningsTabKt.lambda_1),
    ;

    /**
     * Same value as the index property.
     */
    fun index(): Int = index

    companion object {
        /**
         * Sorted by index, so reordering the entries alone does not reorder the tabs.
         */
        fun getTabs(): List<EarningsTab> = entries.sortedBy { it.index }
    }
}
