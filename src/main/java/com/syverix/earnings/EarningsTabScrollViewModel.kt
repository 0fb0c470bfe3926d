/*
 * Keeps a saved scroll position for each of three earnings tabs and the currently selected tab.
 * Tapping a row on a year or month tab drills down one level. The row becomes the saved position
 * of the finer tab, and that tab is selected. resetScrollStates puts everything back at the top of
 * the week tab.
 */
package com.syverix.earnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.earnings.items.EarningsTab

class EarningsTabScrollViewModel : ViewModel() {
    /**
     * Uses mutable fields so setScrollState can update the fixed list entries in place.
     */
    data class EarningsScrollState(
        var itemIndex: Int,
        var itemOffset: Int,
    )

    /**
     * Must be assigned before onTabTapped runs, otherwise reading it throws.
     */
    lateinit var analyticsManager: AnalyticsManager

    private val _currentTab = MutableLiveData<EarningsTab>()
    val currentTab: LiveData<EarningsTab> get() = _currentTab

    /**
     * Has one entry per tab, looked up by EarningsTab.index(). The list size stays at three.
     */
    val scrollStates =
        listOf(
            EarningsScrollState(0, 0),
            EarningsScrollState(0, 0),
            EarningsScrollState(0, 0),
        )

    fun resetScrollStates() {
        setScrollState(
            EarningsTab.WEEK,
            0,
            0,
        )
        setScrollState(
            EarningsTab.MONTH,
            0,
            0,
        )
        setScrollState(
            EarningsTab.YEAR,
            0,
            0,
        )

        _currentTab.value = EarningsTab.WEEK
    }

    /**
     * Maps each tab to the next finer one. WEEK and any other tab have none and return null.
     */
    fun getPreviousTab(sourceTab: EarningsTab): EarningsTab? =
        when (sourceTab) {
            EarningsTab.YEAR -> EarningsTab.MONTH
            EarningsTab.MONTH -> EarningsTab.WEEK
            else -> null
        }

    fun onTabTapped(
        earningsTab: EarningsTab,
        rowIndex: Int?,
    ) {
        analyticsManager.track(
            AnalyticsEvent.Earnings.CellTapped(
                selectedTab = earningsTab.name,
                selectedRow = rowIndex,
            ),
        )
        val previousTab = getPreviousTab(earningsTab)

        // For example, tapping row 5 on YEAR stores (5, 0) for MONTH and then switches to MONTH. A
        // tap on WEEK only tracks analytics.
        if (rowIndex != null && previousTab != null) {
            setScrollState(previousTab, rowIndex, 0)
        }

        previousTab?.let {
            _currentTab.value = it
        }
    }

    fun selectTab(tab: EarningsTab) {
        _currentTab.value = tab
    }

    fun setScrollState(
        earningsTab: EarningsTab,
        itemIndex: Int,
        itemOffset: Int,
    ) {
        scrollStates[earningsTab.index()].itemIndex = itemIndex
        scrollStates[earningsTab.index()].itemOffset = itemOffset
    }
}
