package com.syverix.payments.domain.repository

/** Makes one of the user's payment methods the one shift payments go to. */
interface PaymentMethodRepository {
    suspend fun selectDirectDeposit()

    suspend fun selectCard()

    suspend fun selectWallet()
}
