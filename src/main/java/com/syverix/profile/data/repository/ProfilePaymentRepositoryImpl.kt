/*
 * Sends the two payment-method choices to ProfileApi under the stored account's id. Each method
 * waits for its request to succeed before reloading the account. A failed request throws from
 * getOrThrow and skips the reload.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.getOrThrow
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.data.model.profile.UpdateDirectDepositRequestDto
import com.syverix.profile.domain.repository.ProfilePaymentRepository

/**
 * Payment-method changes; a saved change reloads the account, whose payment method shows it.
 */
internal class ProfilePaymentRepositoryImpl(
    private val profileApi: ProfileApi,
    private val accountRepository: AccountRepository,
    private val accountRefresher: AccountRefresher,
) : ProfilePaymentRepository {

    override suspend fun setPayCardPaymentMethod() {
        profileApi.setPayCardPaymentMethod(accountRepository.getAccount().id).getOrThrow()
        // ProfileFragment reads the account's payment method to choose between the chooser and the
        // update screen, so without this reload it would keep opening the screen for the old
        // method.
        accountRefresher.refreshAccount()
    }

    /**
     * suffixSsn goes out as ssn_suffix, and the password arrives here as plain text, after the use
     * case has unwrapped it.
     */
    override suspend fun updateDirectDeposit(accountNumber: String, routingNumber: String, password: String, suffixSsn: String) {
        profileApi.updateDirectDeposit(
            accountRepository.getAccount().id,
            UpdateDirectDepositRequestDto(
                accountNumber = accountNumber,
                routingNumber = routingNumber,
                password = password,
                ssnSuffix = suffixSsn,
            ),
        ).getOrThrow()
        accountRefresher.refreshAccount()
    }
}
