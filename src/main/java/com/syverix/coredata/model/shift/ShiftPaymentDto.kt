package com.syverix.coredata.model.shift

import wd.c_2

/**
 * createdAt stays an unparsed string. The paycard and bank account fields are independent and
 * either may be null.
 */
data class ShiftPaymentDto(
    @c_2("id") val id: Long = 0,
    @c_2("method") val method: String? = null,
    @c_2("created_at") val createdAt: String? = null,
    @c_2("shift_payment_paycard_account") val shiftPaymentPaycardAccount: ShiftPaymentPaycardAccountDto? = null,
    @c_2("shift_payment_bank_account") val shiftPaymentBankAccount: ShiftPaymentBankAccountDto? = null
)
