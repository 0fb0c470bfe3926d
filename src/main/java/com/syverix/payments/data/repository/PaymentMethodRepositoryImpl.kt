package com.syverix.payments.data.repository

import com.syverix.coredata.getOrThrow
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.payments.data.api.PaymentMethodApi
import com.syverix.payments.data.api.SelectPaymentMethodRequestDto
import com.syverix.payments.domain.repository.PaymentMethodRepository

/** Selects on the backend, then reloads the account so its payment method shows the choice. */
class PaymentMethodRepositoryImpl(
    private val paymentMethodApi: PaymentMethodApi,
    private val accountRepository: AccountRepository,
    private val accountRefresher: AccountRefresher,
) : PaymentMethodRepository {

    override suspend fun selectDirectDeposit() = select("direct_deposit")

    override suspend fun selectCard() = select("card")

    override suspend fun selectWallet() = select("wallet")

    private suspend fun select(type: String) {
        paymentMethodApi.selectPaymentMethod(accountRepository.getAccount().id, SelectPaymentMethodRequestDto(type)).getOrThrow()
        accountRefresher.refreshAccount()
    }
}
