package com.syverix.payments.domain.repository

import com.syverix.payments.domain.model.DebitCardReview

/** Makes one of the user's payment methods the one shift payments go to. */
interface PaymentMethodRepository {
    /**
     * One call per kind of method; none takes details, only picks the kind.
     */
    suspend fun selectDirectDeposit()

    suspend fun selectCard()

    suspend fun selectWallet()

    /** The review of the debit card the user sent under [cardId]. */
    suspend fun getDebitCardReview(cardId: String): DebitCardReview
}
