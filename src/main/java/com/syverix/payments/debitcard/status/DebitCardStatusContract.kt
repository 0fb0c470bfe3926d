package com.syverix.payments.debitcard.status

import com.syverix.payments.debitcard.status.model.DebitCardStatusUiModel
import com.syverix.payments.domain.model.BranchPaymentMethod
import com.syverix.payments.domain.model.DebitCardForm

interface DebitCardStatusContract {

    /** [uiModel] follows [status]; [hasError] while the status could not be read. */
    data class State(
        val status: BranchPaymentMethod.DebitCard.Status,
        val uiModel: DebitCardStatusUiModel,
        val debitCardForm: DebitCardForm?,
        val hasError: Boolean,
    )

    /**
     * OnReload and OnActionButtonClicked come from the screen. Internal events are sent only by
     * the view model.
     */
    sealed class Event {
        data object OnReload : Event()
        data object OnActionButtonClicked : Event()

        /**
         * Sealed, so internal events can only be declared in this module.
         */
        sealed class Internal : Event()
    }

    sealed class Effect {
        /** The card is the user's payment method now: the flow is done. */
        data object Close : Effect()

        /** The card needs other details: back to the card form, with what was sent. */
        data class EditCardDetails(val debitCardForm: DebitCardForm?) : Effect()

        /**
         * Selecting the card failed. The state stays as it was, so the button can be tried again.
         */
        data object DisplayError : Effect()
    }
}
