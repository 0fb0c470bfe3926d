/*
 * Gson model of one shift payment, with its method and creation time kept as strings.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

/**
 * Paycard and bank account details are separate optional objects, each null when its key is
 * missing.
 */
data class ShiftPaymentDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("method") val method: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("shift_payment_paycard_account") val shiftPaymentPaycardAccount: ShiftPaymentPaycardAccountDto? = null,
    @SerializedName("shift_payment_bank_account") val shiftPaymentBankAccount: ShiftPaymentBankAccountDto? = null
)
