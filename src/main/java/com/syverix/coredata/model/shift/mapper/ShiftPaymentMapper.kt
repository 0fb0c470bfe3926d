/*
 * Assembles a domain ShiftPayment from its DTO and hands the paycard and bank account parts to
 * their own mappers.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.ShiftPaymentDto
import com.syverix.coredomain.model.shift.ShiftPayment

class ShiftPaymentMapper(
    private val shiftPaymentPaycardAccountMapper: ShiftPaymentPaycardAccountMapper,
    private val shiftPaymentBankAccountMapper: ShiftPaymentBankAccountMapper
) {
    fun mapShiftPayment(shiftPaymentDto: ShiftPaymentDto): ShiftPayment? =
        with(shiftPaymentDto) {
            // Only a missing method drops the whole payment. A nested account that is absent, or
            // that its mapper rejects, becomes a null field, and createdAt is copied as is.
            ShiftPayment(
                method ?: return null,
                shiftPaymentPaycardAccount?.let(shiftPaymentPaycardAccountMapper::mapShiftPaymentPaycardAccount),
                shiftPaymentBankAccount?.let(shiftPaymentBankAccountMapper::mapShiftPaymentBankAccount),
                createdAt
            )
        }
}
