package com.syverix.payments.domain.model

import java.io.Serializable

/** The card details a user sent for review: the name on the card, its last four digits and the billing address. */
data class DebitCardForm(
    val nameOnCard: String,
    val lastFourDigits: String,
    val billingAddress: Address,
) : Serializable

/** Where the review of a submitted card stands, with the details it was submitted with. */
data class DebitCardReview(
    val status: BranchPaymentMethod.DebitCard.Status,
    val debitCardForm: DebitCardForm,
)
