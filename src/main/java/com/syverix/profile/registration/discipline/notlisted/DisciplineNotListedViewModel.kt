/*
 * Turns screen events into new state for the not-listed discipline choice. A submit click is
 * tracked in analytics, stores the chosen type in state, and emits the navigation effect that
 * matches that type. Internal events leave the state unchanged. The state starts as a default
 * `State()`, and the fragment consumes the emitted effects to perform the actual navigation.
 */
package com.syverix.profile.registration.discipline.notlisted

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedContract.Effect
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedContract.Event
import com.syverix.profile.registration.discipline.notlisted.DisciplineNotListedContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DisciplineNotListedViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    dispatcherProvider: DispatcherProvider
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State(),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {
    /**
     * Runs analytics and `sendEffect` inside the reducer, so each submit event reduced once tracks
     * one tap and emits one navigation.
     */
    override fun reduce(state: State, event: Event): State {
        return when (event) {
            is Event.OnSubmitClicked -> {
                analyticsManager.track(AnalyticsEvent.PreAccountButtonTapped.DisciplineSelectionNotListedSubmit)
                // Both branches store the chosen type and differ only in the effect. For example,
                // `HealthcareProfessional` sets `state.type` and emits
                // `NavigateToHealthcareProfessional`, which the fragment maps to
                // `toHealthcareProfessional()`.
                when (event.type) {
                    DisciplineNotListedType.NotInHealthcare -> {
                        val newState = state.copy(
                            type = event.type
                        )
                        sendEffect(Effect.NavigateToNotInHealthcare)
                        newState
                    }

                    DisciplineNotListedType.HealthcareProfessional -> {
                        val newState = state.copy(
                            type = event.type
                        )
                        sendEffect(Effect.NavigateToHealthcareProfessional)
                        newState
                    }
                }
            }
            is Event.Internal -> state
        }
    }
}
