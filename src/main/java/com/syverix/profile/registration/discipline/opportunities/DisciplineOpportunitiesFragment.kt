/*
 * Hosts the opportunities screen, which shows the count passed in the numberOfOpportunities
 * navigation argument. It tracks a screen view, and on continue it tracks a button tap and then
 * navigates to the create-account screen with the shared nav options. Back pops the navigation
 * stack.
 */
package com.syverix.profile.registration.discipline.opportunities

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DisciplineOpportunitiesFragment : Hilt_DisciplineOpportunitiesFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Resolved lazily from the fragment's arguments on first access, so a missing count throws
     * from fromBundle at that point.
     */
    val args by navArgs<DisciplineOpportunitiesFragmentArgs>()

    override fun trackScreenView() {
        analyticsManager.track(event = AnalyticsEvent.PreAccountScreen.Opportunities)
    }

    @Composable
    override fun CreateContent() {
        DisciplineOpportunitiesScreen(
            numberOfOpportunities = args.numberOfOpportunities,
            onContinue = {
                analyticsManager.track(event = AnalyticsEvent.PreAccountButtonTapped.OpportunitiesContinue)
                findNavController().navigate(
                    DisciplineOpportunitiesFragmentDirections.openCreateAccountScreen(),
                    buildNavOptions(),
                )
            },
            onBack = { findNavController().navigateUp() },
        )
    }
}
