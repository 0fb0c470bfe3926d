/*
 * Shows the earnings tabs as a tab row above a horizontal pager, with both driven by a single
 * pager state. A tab tap only calls onTabChanged, and the pager moves when the caller passes the
 * chosen tab back as targetTab. A finished swipe is reported through onTabChanged with the page it
 * settled on. Page data, scroll state and callbacks are passed to each tab's own content lambda.
 */
package com.syverix.earnings.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.tabRowContainer
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.ui.res.stringResource

/**
 * Draws the underline below the tab at selectedTab, and tabPositions must contain that index or
 * the list lookup throws.
 */
@Composable
fun EarningsTabRowIndicator(
    selectedTab: Int,
    tabPositions: List<TabPosition>
) {
    TabRowDefaults.Indicator(
        Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
        color = MaterialTheme.colorScheme.primary
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EarningsTabsScreen(
    scrollStates: List<EarningsTabScrollViewModel.EarningsScrollState>,
    targetTab: EarningsTab,
    yearItems: List<YearItem>?,
    onTabChanged: (EarningsTab) -> Unit,
    onWeekItemClicked: (WeekItem) -> Unit,
    onEarningItemClicked: (EarningsTab, Int) -> Unit,
    onUpdateScrollState: (EarningsTab, pos:Int, offset:Int) -> Unit,
) {
    // The page count is fixed at 3 and the pager starts on targetTab.index, so getTabs() and
    // scrollStates must both be indexable from 0 to 2.
    val pagerState = rememberPagerState(initialPage = targetTab.index, pageCount = { 3 })

    // The effect is keyed on the index, so a new targetTab from the caller restarts it and
    // animates the pager there, while recomposing with the same index does nothing.
    LaunchedEffect(targetTab.index) {
        pagerState.animateScrollToPage(targetTab.index)
    }
    // Report the page the user settled on once scrolling stops
    LaunchedEffect(Unit) {
        // The first emitted value is false, so onTabChanged runs once for the starting page, and
        // distinctUntilChanged limits later calls to one per stop. The animated scroll started
        // above also flips this flag, so onTabChanged is called again with the page that animation
        // reached.
        snapshotFlow { pagerState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { isScrollInProgress ->
                if (!isScrollInProgress) {
                    onTabChanged(EarningsTab.getTabs()[pagerState.currentPage])
                }
            }
    }
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The selection and the indicator both read pagerState.currentPage, which changes to
            // the nearest page during a drag, so the highlight follows the swipe rather than
            // targetTab.
            TabRow(selectedTabIndex = pagerState.currentPage,
                containerColor = MaterialTheme.colorScheme.tabRowContainer,
                indicator = { tabPositions ->
                    EarningsTabRowIndicator(pagerState.currentPage, tabPositions)
                },
                tabs = {
                    EarningsTab.getTabs().forEachIndexed { key, tab ->
                        Tab(
                            selected = key == pagerState.currentPage,
                            onClick = {
                                onTabChanged(tab)
                            },
                            text = {
                                Text(stringResource(tab.title), color = MaterialTheme.colorScheme.onSurface)
                            },
                        )
                    }
                })
            EarningsTab.getTabs().size
            // Each page index is mapped back through getTabs(), and scrollStates is looked up by
            // that tab's own index rather than by the page index.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(0.dp),
                pageSpacing = 0.dp
            ) { index ->
                val tab = EarningsTab.getTabs()[index]
                // Each page shows its own tab's content and scroll state, so a swipe shows the
                // next tab while it moves. scrollStates must hold an entry for each tab index.
                tab.content.invoke(
                    scrollStates[tab.index],
                    yearItems,
                    onUpdateScrollState,
                    onWeekItemClicked,
                    onEarningItemClicked
                )
            }
        }
    }
}
