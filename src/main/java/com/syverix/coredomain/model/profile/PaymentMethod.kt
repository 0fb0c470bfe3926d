package com.syverix.coredomain.model.profile

import java.io.Serializable

/**
 * How the user is paid. Serializable so that it can travel as a navigation argument.
 */
sealed class PaymentMethod : Serializable {

    /**
     * Every field has a default, so a bare DirectDeposit() is inactive and can be set as the
     * payment method.
     */
    data class DirectDeposit(
        val bankName: String? = null,
        val accountNumber: String? = null,
        val id: String? = null,
        val routingNumber: String? = null,
        val isPrimary: Boolean = false,
        val isActive: Boolean = false,
    ) : PaymentMethod() {
        /**
         * A deposit account that is not the active payment method yet can be made the active one.
         */
        val canBeSetAsPaymentMethod: Boolean
            get() = !isActive
    }

    /**
     * Data objects keep a single instance after Java deserialization, so == and when checks still
     * match.
     */
    data object PayCard : PaymentMethod()

    data object DebitCard : PaymentMethod()

    data object ShitKeyWallet : PaymentMethod()
}
