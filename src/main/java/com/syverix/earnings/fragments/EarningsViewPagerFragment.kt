/*
 * Shows the earnings tabs screen and routes earnings deep links into shift details. The Compose
 * screen reads activity-scoped view models for the selected tab, scroll states and year items, and
 * forwards tab, scroll and item events back to them. Month names are loaded in onCreate before
 * anything that builds or searches year items. Deep-link handling waits until earnings are
 * non-null, then opens the earnings tab and, when the link carries shift parameters, navigates to
 * that shift's week.
 */
package com.syverix.earnings.fragments

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.earnings.EarningsShiftsContract
import com.syverix.earnings.EarningsShiftsViewModel
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.EarningsViewModel
import com.syverix.earnings.R
import com.syverix.earnings.compose.EarningsTabsScreen
import com.syverix.earnings.dateRangeOf
import com.syverix.earnings.deeplink.EarningsDeeplinkRouting
import com.syverix.earnings.items.EarningsTab
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem
import com.syverix.earnings.navigation.EarningsExperienceNavigationController
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.reviews.PlayStoreReviews
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EarningsViewPagerFragment : Hilt_EarningsViewPagerFragment() {

    companion object {
        fun newInstance() = EarningsViewPagerFragment()
    }

    /**
     * Set in onCreate; reading it earlier throws, so CreateContent and the deep-link observer
     * depend on onCreate having run.
     */
    private lateinit var monthNames: List<String>
    /**
     * activityViewModels gives these view models the activity's scope, so other fragments in the
     * same activity share them.
     */
    private val earningsViewModel: EarningsViewModel by activityViewModels()
    private val earningsTabScrollViewModel: EarningsTabScrollViewModel by activityViewModels()
    private val earningsShiftsViewModel: EarningsShiftsViewModel by activityViewModels()
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var playStoreReviews: PlayStoreReviews
    @Inject lateinit var tabRootNavigation: TabRootNavigation
    @Inject lateinit var earningsDeeplinkRouting: EarningsDeeplinkRouting
    @Inject lateinit var earningsExperienceNavigation: EarningsExperienceNavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before observeDeepLinkRouting, which captures this list for week lookups.
        monthNames = resources.getStringArray(R.array.month_names).toList()
        observeDeepLinkRouting(monthNames)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not just the first.
        if (playStoreReviews.canRequestReview()) playStoreReviews.requestReview()

        observeDeepLinkRouting(monthNames)
    }

    @Composable
    override fun CreateContent() {
        val currentTab by earningsTabScrollViewModel.currentTab.observeAsState()
        // The emitted value is ignored; each earnings emission rebuilds the year items from the
        // view model using the month names.
        val earnings by earningsViewModel.earnings.map {
            earningsViewModel.getYearItems(monthNames)
        }.observeAsState()
        // targetTab falls back to YEAR while no tab has been selected.
        EarningsTabsScreen(
            scrollStates = earningsTabScrollViewModel.scrollStates,
            targetTab = currentTab ?: EarningsTab.YEAR,
            yearItems = earnings,
            onTabChanged = earningsTabScrollViewModel::selectTab,
            onWeekItemClicked = ::onWeekItemClick,
            onEarningItemClicked = earningsTabScrollViewModel::onTabTapped,
            onUpdateScrollState = earningsTabScrollViewModel::setScrollState
        )
    }

    private fun trackWeekCellExpanded(item: WeekItem) {
        analyticsManager.track(
            event = AnalyticsEvent.Earnings.WeekCellExpanded(
                weekOf = item.weekOf,
                month = item.month,
            )
        )
    }

    /**
     * Mapping to tabRootNavigation only when earnings are non-null means no deep link is acted on
     * until earnings have loaded.
     */
    private fun observeDeepLinkRouting(monthNames: List<String>) = earningsViewModel
        .earnings
        .map { if (it != null) tabRootNavigation else null }
        .observe(this) { routing ->
            routing?.deepLinkFor(AppBottomTab.EARNINGS)?.let { deepLink ->
                tabRootNavigation.openTab(AppBottomTab.EARNINGS)
                // With no shift parameters the link only opens the earnings tab.
                earningsDeeplinkRouting.getShiftDetailsParameters(deepLink)?.let { parameters ->
                    val (shiftId, weekOf) = parameters
                    // If no week item matches weekOf, nothing more happens after the tab opens.
                    earningsViewModel.findWeekItem(monthNames, weekOf)?.let { item ->
                        openShift(item, shiftId)
                    }
                }
            }
        }

    private fun onWeekItemClick(item: WeekItem) {
        trackWeekCellExpanded(item)
        // The clear event is pushed before navigating, so the shifts view model is cleared before
        // the shift details screen opens.
        earningsShiftsViewModel.push(EarningsShiftsContract.Event.OnClear)

        earningsExperienceNavigation.navigateToShiftDetails(
            weekOf = item.weekOf,
            dateRange = dateRangeOf(item),
        )
    }

    /**
     * Unlike a week click, this passes a shiftId and skips analytics and the clear event.
     */
    private fun openShift(item: WeekItem, shiftId: String) {
        earningsExperienceNavigation.navigateToShiftDetails(
            weekOf = item.weekOf,
            dateRange = dateRangeOf(item),
            shiftId = shiftId,
        )
    }
}
