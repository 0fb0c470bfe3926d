/*
 * Computes onboarding progress for the current account as a Progress of filled fields against the
 * seven checked ones.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.model.misc.Progress
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.repository.AccountRepository

class GetAccountInfoProgressUseCase(private val accountRepository: AccountRepository) {

    // Onboarding fields that count towards the progress once they are filled in
    private val checks = listOf(
        OnboardingAccount::email,
        OnboardingAccount::mobileNumber,
        OnboardingAccount::homeBase,
        OnboardingAccount::mailingAddress,
        OnboardingAccount::paymentMethod,
        OnboardingAccount::lastFourSSN,
        OnboardingAccount::dateOfBirth
    )

    suspend fun getProgress(): Progress {
        // Throws IllegalArgumentException when the repository returns no account.
        val account = requireNotNull(accountRepository.getAccount())
        // The when has no else branch, so these two types cover every account type the repository
        // can return.
        return when (account) {
            is OnboardingAccount -> {
                Progress(
                    checks.count {
                        it(account) != null
                    },
                    checks.size
                )
            }
            is ProviderAccount -> {
                // Provider accounts are reported as complete, 7 of 7.
                val count = checks.size
                Progress(count, count)
            }
        }
    }
}
