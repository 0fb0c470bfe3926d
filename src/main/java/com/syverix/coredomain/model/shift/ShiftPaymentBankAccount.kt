/*
 * Holds the account and routing numbers for a bank account shift payment.
 */
package com.syverix.coredomain.model.shift

import java.io.Serializable

data class ShiftPaymentBankAccount(
    val accountNumber: String,
    val routingNumber: String,
) : Serializable
