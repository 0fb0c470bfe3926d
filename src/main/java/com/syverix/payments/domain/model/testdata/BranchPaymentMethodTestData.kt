package com.syverix.payments.domain.model.testdata

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.payments.domain.model.BranchPaymentMethod

/** A debit card under review, for previews. */
@ExcludeFromJacocoGeneratedReport
fun branchPaymentMethodTestData(): BranchPaymentMethod.DebitCard =
    BranchPaymentMethod.DebitCard(
        id = "debit-card-1",
        lastFourDigits = "4242",
        status = BranchPaymentMethod.DebitCard.Status.IN_REVIEW,
    )
