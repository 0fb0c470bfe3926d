/*
 * Turns the repository's current account into a personal-info UI model for the screen.
 */
package com.syverix.profile.options.personal

import com.syverix.coredomain.repository.AccountRepository

internal class GetPersonalInfoUiModel(
    private val accountRepository: AccountRepository,
    private val personalInfoUiModelMapper: PersonalInfoUiModelMapper,
) {

    /**
     * A null account skips the mapper and yields null.
     */
    suspend operator fun invoke(): PersonalInfoUiModel? =
        accountRepository.getAccount()
            ?.let(personalInfoUiModelMapper::map)
}
