/*
 * Shows the registration screen for a discipline that is not listed. It renders the view model's
 * state through a Compose screen and passes submit actions back to the view model through `push`.
 * It reacts to the view model's one-shot effects by navigating to one of two destinations or by
 * showing an error toast. Analytics records a screen view through the `trackScreenView` override.
 */
package com.syverix.profile.registration.discipline.notlisted

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.fragment.ComponentFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentFragment::class)
class DisciplineNotListedFragment : Hilt_DisciplineNotListedFragment() {

    /**
     * `viewModels()` scopes the view model to this fragment, so state and pending effects belong
     * to this fragment instance.
     */
    val viewModel: DisciplineNotListedViewModel by viewModels()

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.PreAccountScreen.DisciplineSelectionNotListed)
    }

    @Composable
    override fun CreateContent() {
        // Takes the current `State` snapshot and hands the whole object to the screen.
        val state = collectState(viewModel.state).value
        DisciplineNotListedScreen(
            state = state,
            onBack = { findNavController().navigateUp() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected only after `super.onViewCreated`, because the toast branch needs
        // `view.rootView`.
        collectFlow(viewModel.effects) { effect ->
            when (effect) {
                is DisciplineNotListedContract.Effect.NavigateToNotInHealthcare -> {
                    navigate(DisciplineNotListedFragmentDirections.toNotInHealthcare())
                }

                is DisciplineNotListedContract.Effect.NavigateToHealthcareProfessional -> {
                    navigate(DisciplineNotListedFragmentDirections.toHealthcareProfessional())
                }

                is DisciplineNotListedContract.Effect.ShowErrorToast -> {
                    // `textId` is passed as a message resource id, and the toast is attached to
                    // the root view.
                    toastBroadcastSource.showError(
                        messageId = effect.textId,
                        rootView = view.rootView
                    )
                }
            }
        }
    }
}
