package com.syverix.payments.debitcard.details

import com.syverix.payments.domain.model.BranchPaymentMethod

interface DebitCardDetailsContract {

    /**
     * Loaded is the only state; saving and saveError both start false.
     */
    sealed class State {
        /**
         * The card on file; saving while its changes are sent, saveError when sending them failed.
         */
        data class Loaded(
            val branchPaymentMethod: BranchPaymentMethod.DebitCard,
            val saveError: Boolean = false,
            val saving: Boolean = false,
        ) : State()
    }
}
