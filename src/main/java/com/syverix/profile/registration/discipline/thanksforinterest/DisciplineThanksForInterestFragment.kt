/*
 * Shows a thank-you screen built from two string resources passed as navigation arguments, and
 * logs analytics for the screen view and the Done tap. Back pops only this screen, while Done also
 * pops the discipline selection destination itself, returning to whatever came before it.
 */
package com.syverix.profile.registration.discipline.thanksforinterest

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.profile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DisciplineThanksForInterestFragment : Hilt_DisciplineThanksForInterestFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Parsed on first access through fromBundle, which throws if either argument is absent.
     */
    private val args: DisciplineThanksForInterestFragmentArgs by navArgs()

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.PreAccountScreen.ThankYouForYourInterest)
    }

    @Composable
    override fun CreateContent() {
        DisciplineThanksForInterestScreen(
            headline = args.headline,
            description = args.description,
            onBack = { findNavController().popBackStack() },
            onDoneAction = {
                analyticsManager.track(AnalyticsEvent.PreAccountButtonTapped.ThankYouForYourInterestDone)
                findNavController().popBackStack(
                    destinationId = R.id.discipline_selection_screen,
                    inclusive = true,
                )
            },
        )
    }
}
