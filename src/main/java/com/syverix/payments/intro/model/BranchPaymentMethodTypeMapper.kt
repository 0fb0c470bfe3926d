/*
 * Maps each BranchPaymentMethod subtype to its BranchPaymentMethodType constant. The when has no
 * else branch, so a new subtype fails to compile until it is mapped here.
 */
package com.syverix.payments.intro.model

import com.syverix.payments.domain.model.BranchPaymentMethod

class BranchPaymentMethodTypeMapper {
    fun mapToType(paymentMethod: BranchPaymentMethod) = when (paymentMethod) {
        is BranchPaymentMethod.ShiftKeyWallet -> BranchPaymentMethodType.SHIFTKEY_WALLET
        is BranchPaymentMethod.DebitCard -> BranchPaymentMethodType.DEBIT_CARD
        is BranchPaymentMethod.DirectDeposit -> BranchPaymentMethodType.DIRECT_DEPOSIT
    }
}
