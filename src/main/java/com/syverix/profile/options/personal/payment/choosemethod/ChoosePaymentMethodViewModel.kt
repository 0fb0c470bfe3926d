/*
 * Drives a payment-method picker screen as a reducer. Each event goes through reduce, which
 * returns the next State at once and may start io-dispatcher work in viewModelScope to load the
 * account, save the pay card choice or send analytics. That work reports back by sending selection
 * or InternalEvent events into the same reduce, so OnInit must arrive first to leave Loading and
 * preselect a method. Navigation is signalled through three one-shot SingleLiveEvent fields rather
 * than through State.
 */
package com.syverix.profile.options.personal.payment.choosemethod

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.profile.R
import com.syverix.profile.domain.repository.ProfilePaymentRepository
import com.syverix.toast.ToastBroadcastSource
import com.syverix.toast.ToastMessage
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as fireEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The base class gets the main and default dispatchers, while every coroutine launched in this
 * class runs on the io dispatcher.
 */
class ChoosePaymentMethodViewModel(
    private val accountRepository: AccountRepository,
    private val profilePaymentRepository: ProfilePaymentRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val stringsResource: StringsResource
) : MviViewModel<ChoosePaymentMethodContract.State, ChoosePaymentMethodContract.Event>(
    initialState = ChoosePaymentMethodContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * Carries a string resource id for the mailing-address screen; only the pay card path posts
     * it, with the pay card explanatory text.
     */
    val navigateToUpdateMailingAddress = SingleLiveEvent<Int>()
    val navigateToDirectDepositData = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()

    /**
     * Selection events replace the state whatever it was. OnNextClicked checks isPayCardState
     * before isDirectDepositState, so a state for which both hold takes the pay card path, and a
     * state for which neither holds is returned unchanged.
     */
    override fun reduce(
        state: ChoosePaymentMethodContract.State,
        event: ChoosePaymentMethodContract.Event
    ): ChoosePaymentMethodContract.State {
        return when (event) {
            ChoosePaymentMethodContract.Event.OnInit -> onInit()
            ChoosePaymentMethodContract.Event.OnDirectDepositSelected -> ChoosePaymentMethodContract.State.DirectDepositSelected
            ChoosePaymentMethodContract.Event.OnPayCardSelected -> ChoosePaymentMethodContract.State.PayCardSelected
            ChoosePaymentMethodContract.Event.OnNextClicked -> {
                when {
                    state.isPayCardState -> setPayCardInProgress()
                    state.isDirectDepositState -> setDirectDepositInProgress()
                    else -> state
                }
            }
            is InternalEvent.OnPayCardRequestError -> ChoosePaymentMethodContract.State.PayCardRequestError(event.throwable)
            is InternalEvent.OnDirectDepositRequestError -> ChoosePaymentMethodContract.State.DirectDepositRequestError(
                event.throwable
            )
            is InternalEvent.OnInitialDataFailed -> ChoosePaymentMethodContract.State.Default
            // Analytics is only a side effect here, so the current state is kept.
            ChoosePaymentMethodContract.Event.OnTrackScreen -> {
                trackScreenEvent()
                state
            }
            is ChoosePaymentMethodContract.Event.Internal -> state
        }
    }

    /**
     * Fires the navigation before returning the new state, and makes no repository call for direct
     * deposit.
     */
    private fun setDirectDepositInProgress(): ChoosePaymentMethodContract.State {
        navigateToDirectDepositData.fireEvent()
        return ChoosePaymentMethodContract.State.SetDirectDepositInProgress
    }

    /**
     * Returns Loading at once, and the fetched account arrives later as an event. A null account,
     * a null method, DebitCard or ShitKeyWallet each end in Default. An exception is logged and
     * also ends in Default.
     */
    private fun onInit(): ChoosePaymentMethodContract.State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val account = accountRepository.getAccount()
                val paymentMethod = account?.paymentMethod
                if (account != null && paymentMethod != null) {
                    // Pre-select the account's current payment method
                    when (paymentMethod) {
                        is PaymentMethod.DirectDeposit -> {
                            sendEvent(
                                ChoosePaymentMethodContract.Event.OnDirectDepositSelected
                            )
                        }
                        // Not offered here, so it falls back to Default like a missing method.
                        is PaymentMethod.DebitCard -> {
                            sendEvent(InternalEvent.OnInitialDataFailed(null))
                        }
                        is PaymentMethod.PayCard -> {
                            sendEvent(
                                ChoosePaymentMethodContract.Event.OnPayCardSelected
                            )
                        }
                        is PaymentMethod.ShitKeyWallet -> {
                            sendEvent(InternalEvent.OnInitialDataFailed(null))
                        }
                    }
                } else {
                    sendEvent(
                        InternalEvent.OnInitialDataFailed(null)
                    )
                }
            } catch (exception: Exception) {
                Timber.w("accountRepository.getAccount() error: ${exception.localizedMessage}")
                sendEvent(
                    InternalEvent.OnInitialDataFailed(exception)
                )
            }
        }
        return ChoosePaymentMethodContract.State.Loading
    }

    /**
     * The save runs in the background, so SetPayCardInProgress is returned before it finishes.
     */
    private fun setPayCardInProgress(): ChoosePaymentMethodContract.State {
        setPayCardPaymentMethod()
        return ChoosePaymentMethodContract.State.SetPayCardInProgress
    }

    /**
     * Each helper fetches the account again instead of sharing one result, so the pay card path
     * reads the account twice.
     */
    private suspend fun mailingAddressIsKnown(): Boolean {
        return accountRepository.getAccount()?.mailingAddress != null
    }

    private suspend fun payCardIsNotCurrentPaymentMethod(): Boolean {
        return accountRepository.getAccount()?.paymentMethod !is PaymentMethod.PayCard
    }

    /**
     * Saves the pay card only when it isn't already the account's method, then routes on the
     * mailing address. A known address gives a success toast and navigateBack, and an unknown one
     * opens the address screen. An exception from the save or from either account read becomes
     * OnPayCardRequestError, and no navigation happens.
     */
    private fun setPayCardPaymentMethod() {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                if (payCardIsNotCurrentPaymentMethod()) {
                    profilePaymentRepository.setPayCardPaymentMethod()
                }
                if (mailingAddressIsKnown()) {
                    toastBroadcastSource.broadcast(
                        ToastMessage.Success(
                            message = stringsResource.getString(R.string.payment_method_mailing_address_updated)
                        )
                    )
                    navigateBack.fireEvent()
                } else {
                    // postValue is used because this block runs on the io dispatcher.
                    navigateToUpdateMailingAddress.postValue(R.string.payment_method_pay_card_explanatory_text)
                }
            } catch (exception: Exception) {
                sendEvent(
                    InternalEvent.OnPayCardRequestError(exception)
                )
            }
        }
    }

    /**
     * The use case is launched without a try, and reduce does not wait for it.
     */
    private fun trackScreenEvent() {
        viewModelScope.launch(dispatcherProvider.io()) {
            sendOnboardingActionAnalyticsEventUseCase(
                AnalyticsEvent.OnboardingAction.OnboardingActionEventType.PaymentMethod
            )
        }
    }

    /**
     * Events sent only from this ViewModel's background work; as Internal subtypes they fit the
     * Event type that reduce accepts.
     */
    sealed class InternalEvent : ChoosePaymentMethodContract.Event.Internal() {
        data class OnPayCardRequestError(val throwable: Throwable) : InternalEvent()

        data class OnDirectDepositRequestError(val throwable: Throwable) : InternalEvent()

        /**
         * The throwable is nullable because the no-account and unsupported-method paths fail
         * without an exception.
         */
        data class OnInitialDataFailed(val throwable: Throwable?) : InternalEvent()
    }
}
