/*
 * Drives the screen that updates direct deposit details as a small state machine, where each
 * incoming Event is reduced to a new State. A save tap asks for confirmation, and cancelling
 * returns to Default. Confirming starts the update request in the background and shows
 * RequestInProgress. On success it shows a toast and fires navigateAway. Any failure is sent back
 * in as an OnRequestError event, so that state also passes through reduce.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.types.Secret
import com.syverix.profile.R
import com.syverix.profile.domain.payment.UpdateDirectDepositPaymentUseCase
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class UpdateDirectDepositViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val updateDirectDepositPaymentUseCase: UpdateDirectDepositPaymentUseCase,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<UpdateDirectDepositViewModel.State, UpdateDirectDepositViewModel.Event>(
    initialState = UpdateDirectDepositViewModel.State.Default,
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {

    // Fires once the direct deposit details have been saved
    val navigateAway = SingleLiveEvent<Unit>()

    /**
     * Analytics are tracked here, once per reduced event, before the new state is returned.
     */
    override fun reduce(state: State, event: Event): State {
        return when (event) {
            is Event.OnSaveClick -> {
                analyticsManager.track(AnalyticsEvent.Profile.DirectDepositSaveTapped)
                State.ConfirmSaveClick
            }
            is Event.OnConfirmSaveClick -> {
                analyticsManager.track(AnalyticsEvent.Profile.DirectDepositSaveConfirmed)
                handleConfirmSaveClick(event)
            }
            is Event.OnCancelSave -> State.Default
            is Event.OnRequestError -> {
                // Any failure other than a ValidationException yields a null message. RequestError
                // then carries no text.
                val message = (event.reason as? ValidationException)?.validationMessage
                State.RequestError(errorMessage = message)
            }
        }
    }

    /**
     * Returns RequestInProgress right away, while the update runs later on the IO dispatcher.
     */
    fun handleConfirmSaveClick(event: Event.OnConfirmSaveClick): State {
        // Failures thrown inside the coroutine are caught here and re-enter the state machine as
        // events, not thrown to the caller.
        val exceptionHandler = CoroutineExceptionHandler { _, reason ->
            sendEvent(Event.OnRequestError(reason))
        }

        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            updateDirectDepositPaymentUseCase(
                accountNumber = event.accountNumber,
                routingNumber = event.routingNumber,
                password = event.password,
                suffixSsn = event.ssn
            )
            // The toast and navigation run only after the use case returns without throwing.
            toastBroadcastSource.showSuccess(R.string.direct_deposit_information_updated)
            navigateAway.call()
        }

        return State.RequestInProgress
    }

    sealed class Event {
        data object OnSaveClick : Event()
        data class OnConfirmSaveClick(
            val accountNumber: String,
            val routingNumber: String,
            val password: Secret,
            val ssn: String
        ) : Event()

        data object OnCancelSave : Event()
        data class OnRequestError(val reason: Throwable) : Event()
    }

    sealed class State {
        data object Default : State()
        data object ConfirmSaveClick : State()
        data object RequestInProgress : State()
        /**
         * The errorMessage is null when the failure was not a ValidationException.
         */
        data class RequestError(val errorMessage: String?) : State()
    }
}
