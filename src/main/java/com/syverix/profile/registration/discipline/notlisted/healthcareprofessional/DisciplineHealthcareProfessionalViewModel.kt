/*
 * Drives the form where a healthcare professional whose discipline is not listed submits a
 * discipline, a US state and an email. Each event goes through reduce, which returns the next
 * state right away and may start background work. That work reports back by sending private
 * internal events, which reduce handles on a later pass. OnInit loads the list of states and moves
 * from Loading to Loaded or to Error. A submit from Loaded tracks analytics, calls the submission
 * use case and ends in either a navigation effect or an error toast, with isLoading set while it
 * runs.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.launch as launchInViewModelScope
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.usecase.discipline.notlisted.SetDisciplineNotListedHealthcareProfessionalUseCase
import com.syverix.profile.domain.usecase.state.OnboardingGetAllStatesUseCase
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalContract.Effect
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalContract.Event
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalContract.State
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalContract.State.Error
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalContract.State.Loaded
import com.syverix.profile.registration.discipline.notlisted.healthcareprofessional.DisciplineHealthcareProfessionalContract.State.Loading
import com.syverix.profile.registration.discipline.util.DisciplineTextUiModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts in Loading, and nothing is fetched until an OnInit event arrives.
 */
class DisciplineHealthcareProfessionalViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val setDisciplineNotListedHealthcareProfessionalUseCase: SetDisciplineNotListedHealthcareProfessionalUseCase,
    private val onboardingGetAllStatesUseCase: OnboardingGetAllStatesUseCase,
    private val analyticsManager: AnalyticsManager,
) : MviEffectViewModel<State, Event, Effect>(
    Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    /**
     * Branches on the current state first, then on the event. Each inner when covers every event
     * type, so events that don't fit the current state leave it unchanged, or in Loaded only clear
     * isLoading.
     */
    override fun reduce(oldState: State, event: Event): State {
        return when (oldState) {
            // While loading, OnInit starts another fetch, and submits or submit results are
            // ignored.
            Loading -> when (event) {
                Event.OnInit -> loadData()
                is InternalEvent.OnDataLoaded -> Loaded(availableUSStates = event.states)
                is InternalEvent.OnDataLoadError -> Error
                is Event.OnSubmitClicked,
                is InternalEvent
                -> Loading
            }

            // Only OnInit leaves Error, by retrying the load. Any other event, even a late
            // OnDataLoaded, keeps Error.
            Error -> when (event) {
                Event.OnInit -> loadData()
                is Event.OnSubmitClicked,
                is InternalEvent
                -> Error
            }

            is Loaded -> when (event) {
                is Event.OnSubmitClicked -> setDisciplineNotListedHealthcareProfessional(oldState, event)
                is InternalEvent.OnSubmitError -> oldState.copy(isLoading = false).also {
                    sendEffect(Effect.ShowErrorToast(R.string.unexpected_error_retry_message_short))
                }
                is InternalEvent.OnSubmitSuccess -> handleSubmitSuccess(oldState)
                // A repeated OnInit or a late load event does not reload. It only clears isLoading
                // and keeps the entered form values.
                Event.OnInit,
                is InternalEvent,
                -> oldState.copy(isLoading = false)
            }
        }
    }

    /**
     * Starts the fetch and returns Loading at once. The result comes back later as OnDataLoaded,
     * or as OnDataLoadError sent by the exception handler if the fetch throws.
     */
    private fun loadData(): State = run {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            sendEvent(InternalEvent.OnDataLoadError(exception = exception))
        }
        launchInViewModelScope(dispatcherProvider.io() + exceptionHandler) {
            val states = onboardingGetAllStatesUseCase.getAllStates()
            sendEvent(InternalEvent.OnDataLoaded(states = states))
        }
        Loading
    }

    /**
     * Returns Loaded with the submitted fields stored and isLoading true before the background
     * call finishes. The coroutine later sends OnSubmitSuccess, or the handler sends
     * OnSubmitError, and either one clears isLoading.
     */
    private fun setDisciplineNotListedHealthcareProfessional(
        oldState: Loaded,
        event: Event.OnSubmitClicked,
    ): State = run {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.w(
                exception,
                "Unexpected error when send Discipline Not Listed, discipline name: ${oldState.discipline}"
            )
            sendEvent(InternalEvent.OnSubmitError)
        }

        // The handler only reports OnSubmitError; reduce shows the error toast once.
        viewModelScope.launch(context = dispatcherProvider.io() + exceptionHandler) {
            // Analytics is tracked before the use case runs, so the tap is recorded even when the
            // submission then fails.
            analyticsManager.track(
                event = AnalyticsEvent.PreAccountButtonTapped
                    .DisciplineSelectionHealthcareProfessionalSubmit
            )

            // The id is converted inside the coroutine, so if this conversion throws, the handler
            // turns it into OnSubmitError.
            val selectedStateId = event.selectedState.id.toLong()
            setDisciplineNotListedHealthcareProfessionalUseCase(
                discipline = event.discipline,
                stateId = selectedStateId,
                email = event.email,
            )

            // Reached only when the use case returns without throwing. Reduce then emits the
            // navigation effect.
            sendEvent(InternalEvent.OnSubmitSuccess)
        }
        oldState.copy(
            discipline = event.discipline,
            selectedState = event.selectedState,
            email = event.email,
            isLoading = true,
        )
    }

    /**
     * Emits navigation to the thanks screen with the healthcare-specific headline and description,
     * then clears the loading flag.
     */
    private fun handleSubmitSuccess(oldState: Loaded): State {
        sendEffect(
            Effect.NavigateToThanksForInterests(
                uiModel = DisciplineTextUiModel(
                    headline = R.string.discipline_thanks_for_interest_title,
                    description = R.string.discipline_thanks_for_interest_healthcare_description,
                )
            )
        )

        return oldState.copy(isLoading = false)
    }

    /**
     * Events this view model sends to itself from its coroutines. Because the class is private,
     * the screen cannot send them, and reduce matches them in its InternalEvent branches.
     */
    private sealed class InternalEvent : Event.Internal() {
        data object OnSubmitSuccess : InternalEvent()
        data object OnSubmitError : InternalEvent()
        data class OnDataLoaded(val states: List<com.syverix.coredomain.model.common.State>) : InternalEvent()
        data class OnDataLoadError(private val exception: Throwable) : InternalEvent()
    }
}
