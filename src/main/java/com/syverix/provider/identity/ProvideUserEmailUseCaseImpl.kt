/*
 * Supplies the current account's email from the account repository. It returns null when no
 * account comes back or the account has no email.
 */
package com.syverix.provider.identity

import com.syverix.coredomain.repository.AccountRepository
import com.syverix.identity.domain.usecase.ProvideUserEmailUseCase

class ProvideUserEmailUseCaseImpl(
    private val accountRepository: AccountRepository,
) : ProvideUserEmailUseCase {
    override suspend fun provideEmail(): String? {
        return accountRepository.getAccount()?.email
    }
}
