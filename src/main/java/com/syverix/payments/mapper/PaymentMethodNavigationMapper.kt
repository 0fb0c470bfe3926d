/*
 * Converts a BranchPaymentMethod into the profile PaymentMethod passed along for navigation, with
 * one case per subtype.
 */
package com.syverix.payments.mapper

import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.payments.domain.model.BranchPaymentMethod

class PaymentMethodNavigationMapper {
    /**
     * Only direct deposit carries data: a null bank name or account number becomes an empty
     * string, and the id passes through as is.
     */
    fun mapToPaymentMethod(branchPaymentMethod: BranchPaymentMethod) = when (branchPaymentMethod) {
        is BranchPaymentMethod.ShiftKeyWallet -> PaymentMethod.ShitKeyWallet
        is BranchPaymentMethod.DebitCard -> PaymentMethod.PayCard
        is BranchPaymentMethod.DirectDeposit -> PaymentMethod.DirectDeposit(
            branchPaymentMethod.bankName.orEmpty(),
            branchPaymentMethod.accountNumber.orEmpty(),
            branchPaymentMethod.id,
        )
    }
}
