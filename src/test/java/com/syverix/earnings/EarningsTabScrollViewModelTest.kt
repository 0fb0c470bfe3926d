/*
 * Tests how EarningsTabScrollViewModel reacts to row taps and resets, through currentTab, the
 * per-tab scrollStates indexed by EarningsTab.index(), and the events sent to RecordingAnalytics.
 */
package com.syverix.earnings

import com.syverix.earnings.items.EarningsTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EarningsTabScrollViewModelTest {

    private val analytics = RecordingAnalytics()
    /**
     * A fresh view model and recorder for each test, with analyticsManager set before any tap.
     */
    private val viewModel = EarningsTabScrollViewModel().apply { analyticsManager = analytics.manager() }

    @Test
    fun tappingAYearMovesToMonthScrolledToThatRow() {
        // A tap on year row 7 opens the month tab with row 7 at the top, at offset 0, and sends
        // one earnings_cell_tapped event.
        viewModel.onTabTapped(EarningsTab.YEAR, 7)

        assertEquals(EarningsTab.MONTH, viewModel.currentTab.value)
        assertEquals(7, viewModel.scrollStates[EarningsTab.MONTH.index()].itemIndex)
        assertEquals(0, viewModel.scrollStates[EarningsTab.MONTH.index()].itemOffset)
        assertEquals(listOf("earnings_cell_tapped"), analytics.events)
    }

    @Test
    fun tappingAWeekIsOnlyTracked() {
        viewModel.selectTab(EarningsTab.WEEK)
        viewModel.setScrollState(EarningsTab.WEEK, 4, 12)

        viewModel.onTabTapped(EarningsTab.WEEK, 2)

        assertEquals(EarningsTab.WEEK, viewModel.currentTab.value)
        // The week tab's saved position 4 stays, because a week tap changes no tab or scroll
        // state.
        assertEquals(4, viewModel.scrollStates[EarningsTab.WEEK.index()].itemIndex)
        assertEquals(1, analytics.events.size)
    }

    @Test
    fun resetPutsEveryTabAtTheTopOnWeek() {
        viewModel.onTabTapped(EarningsTab.MONTH, 9)
        viewModel.setScrollState(EarningsTab.YEAR, 3, 40)

        viewModel.resetScrollStates()

        assertEquals(EarningsTab.WEEK, viewModel.currentTab.value)
        viewModel.scrollStates.forEach {
            assertEquals(0, it.itemIndex)
            assertEquals(0, it.itemOffset)
        }
    }
}
