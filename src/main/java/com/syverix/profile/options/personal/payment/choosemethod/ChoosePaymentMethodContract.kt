/*
 * Models choosing between pay card and direct deposit: each option has a selected, an in-progress
 * and a request-error state, besides the shared Default and Loading states. Derived flags group
 * these states by option, by in-progress and by error.
 */
package com.syverix.profile.options.personal.payment.choosemethod

interface ChoosePaymentMethodContract {
    sealed class State {
        object Default : State()
        object Loading : State()
        object PayCardSelected : State()
        object SetPayCardInProgress : State()
        object DirectDepositSelected : State()
        object SetDirectDepositInProgress : State()

        /**
         * Each error state keeps the Throwable, and its class tells which option's request failed.
         */
        data class PayCardRequestError(val throwable: Throwable) : State()
        data class DirectDepositRequestError(val throwable: Throwable) : State()

        /**
         * Default and Loading fall in neither group, so isPayCardState and isDirectDepositState
         * are both false for them.
         */
        val isPayCardState: Boolean
            get() = this is PayCardSelected ||
                    this is PayCardRequestError ||
                    this is SetPayCardInProgress

        val isDirectDepositState: Boolean
            get() = this is DirectDepositSelected ||
                    this is DirectDepositRequestError ||
                    this is SetDirectDepositInProgress

        val isSetInProgressState: Boolean
            get() = this is SetPayCardInProgress || this is SetDirectDepositInProgress

        val isRequestErrorState: Boolean
            get() = this is PayCardRequestError || this is DirectDepositRequestError
    }

    sealed class Event {
        object OnInit : Event()
        object OnTrackScreen : Event()
        object OnPayCardSelected : Event()
        object OnDirectDepositSelected : Event()
        object OnNextClicked : Event()

        sealed class Internal : Event()
    }
}
