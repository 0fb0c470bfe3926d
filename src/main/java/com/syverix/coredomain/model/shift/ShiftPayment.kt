/*
 * Records how a shift was paid, as a method string with optional paycard or bank account details.
 */
package com.syverix.coredomain.model.shift

import java.io.Serializable

data class ShiftPayment(
    val method: String,
    val shiftPaymentPaycardAccount: ShiftPaymentPaycardAccount?,
    val shiftPaymentBankAccount: ShiftPaymentBankAccount?,
    val createdAt: String?,
) : Serializable
