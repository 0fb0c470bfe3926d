/*
 * Maps a paycard account DTO to its domain form, keeping only the card id.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.ShiftPaymentPaycardAccountDto
import com.syverix.coredomain.model.shift.ShiftPaymentPaycardAccount

class ShiftPaymentPaycardAccountMapper() {
    fun mapShiftPaymentPaycardAccount(shiftPaymentPaycardAccountDto: ShiftPaymentPaycardAccountDto): ShiftPaymentPaycardAccount? =
        with(shiftPaymentPaycardAccountDto) {
            // A null cardId leaves the function through the non-local return, so the caller gets
            // null instead of an account.
            ShiftPaymentPaycardAccount(
                cardId ?: return null
            )
        }
}
