/*
 * Pairs a screen state that holds only the payment-method flow type with a closed set of two
 * events: load and continue.
 */
package com.syverix.payments.intro

import com.syverix.payments.intro.model.BranchPaymentMethodType

interface PaymentMethodIntroContract {

    data class State(
        val flowType: BranchPaymentMethodType
    )

    sealed class Event {
        data object OnLoad : Event()
        data object OnContinueClicked : Event()
    }
}
