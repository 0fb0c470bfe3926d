/*
 * Maps a bank account DTO to its domain form, or returns null.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.ShiftPaymentBankAccountDto
import com.syverix.coredomain.model.shift.ShiftPaymentBankAccount

class ShiftPaymentBankAccountMapper() {
    fun mapShiftPaymentBankAccount(shiftPaymentBankAccountDto: ShiftPaymentBankAccountDto): ShiftPaymentBankAccount? =
        with(shiftPaymentBankAccountDto) {
            ShiftPaymentBankAccount(
                accountNumber ?: return null,
                routingNumber ?: return null
            )
        }
}
