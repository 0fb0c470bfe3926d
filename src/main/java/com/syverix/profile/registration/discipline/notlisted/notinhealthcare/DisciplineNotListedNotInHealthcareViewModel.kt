/*
 * Handles the submit step for a user whose discipline is not listed and who is not in healthcare.
 * A submit event sets a loading flag and starts a background job, which tracks an analytics tap
 * and then calls the use case with the entered email. The job reports back only through the
 * private internal events, and reduce turns each into a state change. Both results clear the
 * loading flag. Success also emits a navigation effect with the thanks-for-interest texts, and
 * failure is caught by an exception handler that logs, shows an error toast and posts the error
 * event.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.usecase.discipline.notlisted.SetDisciplineNotListedNotInHealthcareUseCase
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareContract.Effect
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareContract.Event
import com.syverix.profile.registration.discipline.notlisted.notinhealthcare.DisciplineNotListedNotInHealthcareContract.State
import com.syverix.profile.registration.discipline.util.DisciplineTextUiModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class DisciplineNotListedNotInHealthcareViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val setDisciplineNotListedNotInHealthcareUseCase: SetDisciplineNotListedNotInHealthcareUseCase,
    private val analyticsManager: AnalyticsManager,
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State(),
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {
    override fun reduce(state: State, event: Event): State {
        return when (event) {
            is Event.OnSubmitClicked -> {
                // Returns a loading state at once; the outcome reaches reduce later as
                // OnSubmitSuccess or OnSubmitError.
                state.setDisciplineNotListedNotInHealthcare(email = event.email)
            }

            is InternalEvent.OnSubmitError -> {
                state.copy(isLoading = false)
            }

            is InternalEvent.OnSubmitSuccess -> {
                state.copy(
                    isLoading = false,
                ).also {
                    // Sent only on success, after loading is cleared, so the thanks screen gets
                    // the not-in-healthcare description rather than a generic one.
                    sendEffect(
                        Effect.NavigateToThanksForInterests(
                            DisciplineTextUiModel(
                                R.string.discipline_thanks_for_interest_title,
                                R.string.discipline_thanks_for_interest_not_in_healthcare_description,
                            ),
                        ),
                    )
                }
            }

            is Event.Internal -> state
        }
    }

    fun State.setDisciplineNotListedNotInHealthcare(email: String): State {
        // Catches a throw from either the analytics call or the use case; without it nothing here
        // would send OnSubmitError, so isLoading would stay true.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Unexpected error when send Discipline Not Listed not in healthcare")
            sendEffect(Effect.ShowErrorToast(textId = R.string.unexpected_error_retry_message_short))
            sendEvent(InternalEvent.OnSubmitError)
        }
        // Runs off the main thread on the default dispatcher; OnSubmitSuccess is posted only if
        // tracking and the use case both finish without throwing.
        viewModelScope.launch(dispatcherProvider.default() + exceptionHandler) {
            analyticsManager.track(event = AnalyticsEvent.PreAccountButtonTapped.DisciplineSelectionNotInHealthcareSubmit)
            setDisciplineNotListedNotInHealthcareUseCase(email = email)
            sendEvent(InternalEvent.OnSubmitSuccess)
        }
        // Called with the current state as receiver from reduce, so this copy becomes the next
        // state while the job is still running.
        return copy(isLoading = true)
    }

    /**
     * Result events posted back by the submit job; they extend Event.Internal, so any other
     * internal event falls to the branch that leaves state unchanged.
     */
    sealed class InternalEvent : Event.Internal() {
        data object OnSubmitError : InternalEvent()
        data object OnSubmitSuccess : InternalEvent()
    }
}
