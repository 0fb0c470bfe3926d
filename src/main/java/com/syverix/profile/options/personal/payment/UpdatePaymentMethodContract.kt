/*
 * Defines the states and events of a payment-method screen: it is loading, failed, or holds a
 * loaded payment method, and events cover init plus three user clicks.
 */
package com.syverix.profile.options.personal.payment

import com.syverix.coredomain.model.profile.PaymentMethod

interface UpdatePaymentMethodContract {

    sealed class State {
        object Loading : State()
        /**
         * The flag defaults to false, so a plain Loaded(paymentMethod) reports no set-as-active
         * request in progress.
         */
        data class Loaded(
            val paymentMethod: PaymentMethod,
            val isSetAsActiveInProgress: Boolean = false
        ) : State()

        object Error : State()
    }

    sealed class Event {
        object OnInit : Event()
        object OnSetAsPaymentMethodClick : Event()
        object OnEditDirectDepositClick : Event()
        object OnHelpLinkClick : Event()

        /**
         * Internal has no subclasses here; the view model, in another package, declares them.
         */
        abstract class Internal : Event()
    }
}
