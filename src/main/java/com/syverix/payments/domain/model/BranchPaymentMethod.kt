package com.syverix.payments.domain.model

/**
 * A payment method offered through Branch: the ShiftKey wallet, a debit card (with the state of
 * its review) or a direct-deposit bank account.
 */
sealed class BranchPaymentMethod {

    data object ShiftKeyWallet : BranchPaymentMethod()

    data class DebitCard(
        val id: String,
        val lastFourDigits: String?,
        val status: Status,
    ) : BranchPaymentMethod() {
        /** Where the card's review stands. */
        enum class Status {
            /**
             * The API sends these as in_review, success, action_required and timeout. Any other
             * value throws when mapped.
             */
            IN_REVIEW,
            SUCCESS,
            ACTION_REQUIRED,
            TIMEOUT,
        }
    }

    data class DirectDeposit(
        val id: String,
        val bankName: String?,
        val accountNumber: String?,
    ) : BranchPaymentMethod()
}
