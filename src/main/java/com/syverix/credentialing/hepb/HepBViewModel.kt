/*
 * Holds the Hep B screen's state and turns events into new state through reduce, launching side
 * effects from there. Selecting an answer only updates completedVaccination. Submitting sets
 * loading and starts a background call; on success it tracks analytics, shows a success toast and
 * fires navigateToResult, which the fragment observes to navigate. A failure is pushed back as an
 * internal event whose reduction clears loading and sets showError.
 */
package com.syverix.credentialing.hepb

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.usecase.misc.SubmitHepBStatusUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class HepBViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val submitHepBStatusUseCase: SubmitHepBStatusUseCase,
    private val analyticsManager: AnalyticsManager,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
) : MviViewModel<HepBContract.State, HepBContract.Event>(
    initialState = HepBContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {
    val navigateToResult = SingleLiveEvent<Unit>()

    override fun reduce(
        state: HepBContract.State,
        event: HepBContract.Event,
    ): HepBContract.State = when (event) {
        // Returns the state unchanged; the analytics call is only a side effect.
        HepBContract.Event.OnTrackScreen ->
            state.also { trackOnboardingEvent() }

        is HepBContract.Event.OnAnswerSelected -> state.copy(
            completedVaccination = event.completedVaccination
        )

        is HepBContract.Event.OnSubmitClick -> handleOnSubmitClick(state, event)

        is InternalEvent.OnSubmitError -> state.copy(loading = false, showError = true)

        else -> state
    }

    /**
     * Track onboarding event.
     */
    fun trackOnboardingEvent() {
        // Analytics failures are logged as warnings rather than changing the screen state.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.w(throwable) }
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            sendOnboardingActionAnalyticsEventUseCase(
                eventType = AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Hepb
            )
        }
    }

    fun handleOnSubmitClick(
        state: HepBContract.State,
        event: HepBContract.Event.OnSubmitClick,
    ): HepBContract.State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // An exception at any step up to navigateToResult.call() skips the remaining
                // success steps, so the toast and navigation happen only after the submission
                // returns.
                submitHepBStatusUseCase(event.signature, event.completedVaccination)
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileHepBWaiverSubmitted)
                toastBroadcastSource.showSuccess(R.string.hepb_response_submitted)
                navigateToResult.call()
            } catch (e: Exception) {
                push(InternalEvent.OnSubmitError(e))
            }
        }
        // Returned at once while the submission runs. A retry after a failure goes from
        // showError=true to loading=true, showError=false.
        return state.copy(loading = true, showError = false)
    }

    /**
     * Events for the results of internal work; OnSubmitError carries the cause, which reduce does
     * not read.
     */
    sealed class InternalEvent : HepBContract.Event.Internal() {
        data class OnSubmitError(val cause: Throwable) : InternalEvent()
    }
}
