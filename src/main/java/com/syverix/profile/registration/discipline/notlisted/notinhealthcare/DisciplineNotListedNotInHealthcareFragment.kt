/*
 * Renders a Compose screen from the view model's state and sends user actions back through push.
 * It also turns the view model's one-off effects into navigation to a thanks-for-interest screen
 * or an error toast. Analytics records the screen view separately through trackScreenView.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.fragment.ComponentFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DisciplineNotListedNotInHealthcareFragment :
    Hilt_DisciplineNotListedNotInHealthcareFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    /**
     * Scoped to this fragment, so the same instance serves both the composable state and the
     * effect collector.
     */
    private val viewModel: DisciplineNotListedNotInHealthcareViewModel by viewModels()

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.PreAccountScreen.DisciplineSelectionNotInHealthcare)
    }

    @Composable
    override fun CreateContent() {
        // Delegated state, so the screen recomposes whenever the view model emits a new state.
        val state by collectState(viewModel.state)
        // Back pops this destination through the nav controller, and every other user action goes
        // unchanged to push.
        DisciplineNotListedNotInHealthcareScreen(
            state = state,
            onBack = { findNavController().navigateUp() },
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handled here rather than in CreateContent because the toast branch needs the created
        // view's root.
        collectFlow(viewModel.effects) {
            when (it) {
                is DisciplineNotListedNotInHealthcareContract.Effect.NavigateToThanksForInterests -> {
                    // Passes string resource ids rather than resolved text, so the destination
                    // looks up the strings itself.
                    navigate(
                        directions = DisciplineNotListedNotInHealthcareFragmentDirections
                            .openThanksForInterestScreen(
                                headline = it.uiModel.headline,
                                description = it.uiModel.description
                            )
                    )
                }
                is DisciplineNotListedNotInHealthcareContract.Effect.ShowErrorToast -> {
                    toastBroadcastSource.showError(
                        messageId = it.textId,
                        rootView = view.rootView
                    )
                }
            }
        }
    }
}
