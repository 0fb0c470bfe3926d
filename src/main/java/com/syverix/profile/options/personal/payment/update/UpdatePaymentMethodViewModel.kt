/*
 * Drives a screen that shows one payment method and lets the user make it the active one. Every
 * change of state goes through reduce, which picks its handling from the current state and then
 * the incoming event. Background work never sets state directly. The load and the set-as-active
 * request run on the io dispatcher and report back by sending internal events, which reduce then
 * turns into the next state. Analytics, toasts and the one-shot navigation signals fire inside
 * reduce, next to the state change they belong to.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.coreui.vm.launch as launchInViewModelScope
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.usecase.payment.UpdatePaymentMethodUseCase
import com.syverix.profile.options.personal.payment.UpdatePaymentMethodContract
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The initial state is Loaded when a payment method is passed in, so no fetch is needed; it is
 * Loading when the argument is null.
 */
class UpdatePaymentMethodViewModel(
    paymentMethod: PaymentMethod?,
    private val dispatcherProvider: DispatcherProvider,
    private val accountRepository: AccountRepository,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val analyticsManager: AnalyticsManager,
    private val toastBroadcastSource: ToastBroadcastSource
) : MviViewModel<UpdatePaymentMethodContract.State, UpdatePaymentMethodContract.Event>(
    paymentMethod
        ?.let { UpdatePaymentMethodContract.State.Loaded(paymentMethod = it) }
        ?: UpdatePaymentMethodContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    // These are one-shot signals that reduce fires and the screen observes. The state does not
    // change when they fire.
    val navigateToUpdateDirectDeposit = SingleLiveEvent<Unit>()
    val navigateToHelp = SingleLiveEvent<Unit>()

    // This is called from reduce, so its return value becomes the new state. An existing Loaded
    // state is returned as is and nothing is fetched again. Otherwise it starts the load and
    // returns Loading straight away.
    fun handleOnInit(): UpdatePaymentMethodContract.State {
        val currentState = state.value
        if (currentState is UpdatePaymentMethodContract.State.Loaded) {
            return currentState
        }

        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // requireNotNull throws when there is no account or the account has no payment
                // method. The catch below routes that case to Error, the same as a repository
                // failure.
                sendEvent(
                    InternalEvent.OnLoaded(
                        paymentMethod = requireNotNull(accountRepository.getAccount()?.paymentMethod)
                    )
                )
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnLoadFailed(reason = e))
            }
        }
        return UpdatePaymentMethodContract.State.Loading
    }

    override fun reduce(
        state: UpdatePaymentMethodContract.State,
        event: UpdatePaymentMethodContract.Event
    ): UpdatePaymentMethodContract.State {
        // Loading and Error share one branch. Because of this, an OnInit received in Error starts
        // a new load.
        return when (state) {
            UpdatePaymentMethodContract.State.Loading,
            UpdatePaymentMethodContract.State.Error -> {
                when (event) {
                    UpdatePaymentMethodContract.Event.OnInit ->
                        handleOnInit()
                    is InternalEvent.OnLoaded -> {
                        // A DirectDeposit result is tracked twice: first this view event, then the
                        // general one below. Any other method is tracked only by the general
                        // event.
                        if (event.paymentMethod is PaymentMethod.DirectDeposit) {
                            analyticsManager.track(event = AnalyticsEvent.Profile.DirectDepositViewed)
                        }
                        analyticsManager.track(
                            event = AnalyticsEvent.Profile.ProfilePaymentMethodViewed(
                                paymentMethod = event.paymentMethod
                            )
                        )
                        return UpdatePaymentMethodContract.State.Loaded(paymentMethod = event.paymentMethod)
                    }

                    is InternalEvent.OnLoadFailed ->
                        UpdatePaymentMethodContract.State.Error
                    else ->
                        state
                }
            }

            is UpdatePaymentMethodContract.State.Loaded -> {
                // OnInit is not matched in this branch, so it falls into the no-op else while data
                // is already loaded.
                when (event) {
                    is UpdatePaymentMethodContract.Event.OnEditDirectDepositClick -> {
                        analyticsManager.track(event = AnalyticsEvent.Profile.DirectDepositEditTapped)
                        navigateToUpdateDirectDeposit.call()
                        state
                    }

                    is UpdatePaymentMethodContract.Event.OnHelpLinkClick -> {
                        // The help event depends on the method being shown. PayCard is tracked as
                        // switching to direct deposit, and every other method is tracked as
                        // switching to a paycard.
                        if (state.paymentMethod is PaymentMethod.PayCard) {
                            analyticsManager.track(
                                event = AnalyticsEvent.Profile.SwitchToDirectDepositHelpTapped
                            )
                        } else {
                            analyticsManager.track(
                                event = AnalyticsEvent.Profile.SwitchToPaycardHelpTapped
                            )
                        }
                        navigateToHelp.call()
                        state
                    }

                    is UpdatePaymentMethodContract.Event.OnSetAsPaymentMethodClick -> {
                        analyticsManager.track(event = AnalyticsEvent.Profile.SetPaymentMethodAsActiveTapped)
                        // The request starts in the background. The returned Loaded state has
                        // isSetAsActiveInProgress set to true until a success or failure event
                        // arrives.
                        setPaymentMethodAsActive(paymentMethod = state.paymentMethod)
                    }
                    is InternalEvent.OnSetAsActiveFailed -> {
                        // On failure the method stays as it was and only the progress flag is
                        // cleared, so the user can try again.
                        toastBroadcastSource.showError(messageId = R.string.unexpected_error_retry_message)
                        state.copy(isSetAsActiveInProgress = false)
                    }
                    is InternalEvent.OnSetAsActiveSucceeded -> {
                        toastBroadcastSource.showSuccess(
                            messageId = com.syverix.uiToolkit.R.string.payment_method_update_successful
                        )
                        // Only a DirectDeposit is marked active here. For a PayCard, nothing
                        // changes except that the progress flag is cleared.
                        state.copy(
                            paymentMethod = when (state.paymentMethod) {
                                is PaymentMethod.DirectDeposit -> state.paymentMethod.copy(isActive = true)
                                else -> state.paymentMethod
                            },
                            isSetAsActiveInProgress = false
                        )
                    }
                    else -> {
                        // no-op
                        state
                    }
                }
            }
        }
    }

    // This returns the state that reduce should adopt right away. The outcome of the update
    // arrives later as an internal event.
    fun setPaymentMethodAsActive(
        paymentMethod: PaymentMethod
    ): UpdatePaymentMethodContract.State {
        // An exception thrown by the use case is logged and then turned into a failure event. It
        // does not escape the coroutine.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            sendEvent(InternalEvent.OnSetAsActiveFailed(reason = exception))
        }
        launchInViewModelScope(dispatcherProvider.io() + exceptionHandler) {
            updatePaymentMethodUseCase.updatePaymentMethod(paymentMethod = paymentMethod)
            // This is reached only when updatePaymentMethod returns without throwing.
            sendEvent(InternalEvent.OnSetAsActiveSucceeded)
        }
        return UpdatePaymentMethodContract.State.Loaded(
            paymentMethod = paymentMethod,
            isSetAsActiveInProgress = true
        )
    }

    // These events are produced by the view model's own coroutines, not by the UI. They reach
    // reduce through sendEvent, just like the contract's events.
    sealed class InternalEvent : UpdatePaymentMethodContract.Event.Internal() {
        data class OnLoaded(val paymentMethod: PaymentMethod) : InternalEvent()
        data class OnLoadFailed(val reason: Throwable) : InternalEvent()
        object OnSetAsActiveSucceeded : InternalEvent()
        data class OnSetAsActiveFailed(val reason: Throwable) : InternalEvent()
    }

    // The factory takes the nullable payment method that the constructor uses to choose the
    // initial state.
    interface Factory : ViewModelAssistedFactory<UpdatePaymentMethodViewModel, PaymentMethod?>
}
