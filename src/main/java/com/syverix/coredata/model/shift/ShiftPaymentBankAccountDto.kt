/*
 * Gson model of a bank account's account and routing numbers, both optional strings.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

data class ShiftPaymentBankAccountDto(
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("routing_number") val routingNumber: String? = null,
)
