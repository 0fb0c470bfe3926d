package com.syverix.payments.domain.model.testdata

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.coredomain.model.common.State
import com.syverix.payments.domain.model.Address
import com.syverix.payments.domain.model.BranchPaymentMethod
import com.syverix.payments.domain.model.DebitCardForm

/** A debit card under review, for previews. */
@ExcludeFromJacocoGeneratedReport
fun branchPaymentMethodTestData(): BranchPaymentMethod.DebitCard =
    BranchPaymentMethod.DebitCard(
        id = "debit-card-1",
        lastFourDigits = "4242",
        status = BranchPaymentMethod.DebitCard.Status.IN_REVIEW,
    )

/** The details of a submitted debit card, for previews. */
@ExcludeFromJacocoGeneratedReport
fun debitCardFormTestData(): DebitCardForm =
    DebitCardForm(
        nameOnCard = "Jane Doe",
        lastFourDigits = "4242",
        billingAddress = Address(
            primaryAddress = "100 Main St",
            secondaryAddress = null,
            city = "Austin",
            state = State(id = "44", abbreviation = "TX", isActive = true, name = "Texas"),
            zipCode = "78701",
        ),
    )
