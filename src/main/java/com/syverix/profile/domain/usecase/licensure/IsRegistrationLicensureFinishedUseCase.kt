package com.syverix.profile.domain.usecase.licensure

import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository

class IsRegistrationLicensureFinishedUseCase(private val accountRepository: AccountRepository) {

    suspend operator fun invoke(): Boolean {
        // requireNotNull throws IllegalArgumentException when no account is stored, so callers
        // must only ask after an account has been loaded.
        val account: Account = requireNotNull(accountRepository.getAccount())

        // Registration is finished once both licensure values are present on the account
        return (account.dateOfBirth != null) && (account.lastFourSSN != null)
    }
}
