/*
 * Holds two fixed composable lambdas that render PaymentMethodIntroScreen, one per flow type.
 * Because they are vals inside objects, each lambda is created once and then reused.
 */
package com.syverix.payments.intro.compose

import androidx.compose.runtime.Composable

import com.syverix.payments.intro.PaymentMethodIntroContract
import com.syverix.payments.intro.model.BranchPaymentMethodType

object ComposableSingletons {

    object PaymentMethodIntroScreenKt {
        /**
         * Shows the SHIFTKEY_WALLET flow. Both callback arguments are empty lambdas, so
         * interactions do nothing.
         */
        val lambda1: @Composable () -> Unit =
            { PaymentMethodIntroScreen(
                PaymentMethodIntroContract.State(BranchPaymentMethodType.SHIFTKEY_WALLET),
                {},
                {}
            )}
        /**
         * Same as lambda1, but for the DEBIT_CARD flow.
         */
        val lambda2: @Composable () -> Unit =
            { PaymentMethodIntroScreen(
                PaymentMethodIntroContract.State(BranchPaymentMethodType.DEBIT_CARD),
                {},
                {}
            )}
    }
}
