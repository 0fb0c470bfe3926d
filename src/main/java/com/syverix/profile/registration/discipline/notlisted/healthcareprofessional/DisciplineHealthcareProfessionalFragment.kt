/*
 * Hosts the healthcare professional discipline screen. It renders a Compose screen from the view
 * model's state and sends user actions to the view model through push. It reacts to one-off
 * effects by navigating to the thanks-for-interest screen or showing an error toast. Effect
 * collection is set up in onViewCreated before the OnInit event is pushed.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional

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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Discipline Healthcare professional screen.
 */
@AndroidEntryPoint
class DisciplineHealthcareProfessionalFragment : Hilt_DisciplineHealthcareProfessionalFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    /**
     * Scoped to this fragment by viewModels(), so the same instance serves composition, effect
     * collection and the init event.
     */
    private val viewModel: DisciplineHealthcareProfessionalViewModel by viewModels()

    override fun trackScreenView() {
        // Reports a fixed pre-account analytics event; nothing from state or arguments is
        // attached.
        analyticsManager.track(event = AnalyticsEvent.PreAccountScreen.DisciplineSelectionHealthcareProfessional)
    }

    @Composable
    override fun CreateContent() {
        // The state flow is adapted through asLiveData before observeState, and recomposition follows
        // each new state value.
        val state by collectState(viewModel.state)

        // Back is handled here by popping the navigation stack; every other screen action reaches
        // the view model as an event via push.
        DisciplineHealthcareProfessionalScreen(
            state = state,
            onBack = { findNavController().navigateUp() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewModel) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is registered before OnInit is pushed below, so effects produced while
        // handling init find it already in place.
        collectFlow(effects) { effect ->
            when (effect) {
                is DisciplineHealthcareProfessionalContract.Effect.NavigateToThanksForInterests -> {
                    // Both Int values from the UI model are passed unchanged as navigation
                    // arguments.
                    navigate(DisciplineHealthcareProfessionalFragmentDirections.openThanksForInterestScreen(headline = effect.uiModel.headline, description = effect.uiModel.description))
                }
                is DisciplineHealthcareProfessionalContract.Effect.ShowErrorToast -> toastBroadcastSource.showError(effect.textId, view.rootView)
            }
        }

        // Pushed on every onViewCreated call, so a recreated view starts init again.
        push(event = DisciplineHealthcareProfessionalContract.Event.OnInit)
    }
}
