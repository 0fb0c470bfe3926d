/*
 * Turns a payment deduction DTO into a domain ShiftPaymentDeduction, reading the amount, name and
 * type from its nested definition.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.ShiftPaymentDeductionDto
import com.syverix.coredomain.model.shift.ShiftPaymentDeduction

class ShiftPaymentDeductionMapper() {
    /**
     * A missing definition, amount, name or type drops the whole deduction.
     */
    fun mapShiftPaymentDeduction(shiftPaymentDeductionDto: ShiftPaymentDeductionDto): ShiftPaymentDeduction? =
        with(shiftPaymentDeductionDto) {
            // definition.type needs no safe call because the earlier definition?.name ?: return
            // null has already ruled out a null definition. Moving that argument after this one
            // would break the smart cast.
            ShiftPaymentDeduction(
                definition?.amount ?: return null,
                definition?.name ?: return null,
                definition.type ?: return null
            )
        }
}
