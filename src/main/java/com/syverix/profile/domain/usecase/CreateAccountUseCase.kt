/*
 * Creates an account from name, email, secret password, discipline id and zip code, then updates
 * the user data that depends on it. The repository call runs first, and its result feeds the
 * specialty save. The two refresh steps follow in a fixed order, and each suspends until it
 * finishes.
 */
package com.syverix.profile.domain.usecase

import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.coredomain.usecase.credentials.SaveUserSpecialtyUseCase
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase
import com.syverix.foundation.types.Secret

class CreateAccountUseCase constructor(
    private val accountRepository: AccountRepository,
    private val saveUserSpecialtyUseCase: SaveUserSpecialtyUseCase,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
    private val refreshUserStatesUseCase: RefreshUserStatesUseCase
) {

    suspend operator fun invoke(

        firstName: String,
        lastName: String,
        email: String,
        password: Secret,

        // disciplines + zip code
        disciplineId: Long,
        zipCode: String
    ) {
        // The result may be null; nothing below stops on null.
        val account = accountRepository.createAccount(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            disciplineId = disciplineId,
            zipCode = zipCode
        )

        // A null account or a missing specialty skips only the save; both refreshes still run.
        account?.specialty?.let { specialty ->
            saveUserSpecialtyUseCase.saveUserSpecialty(userSpecialty = { specialty })
        }

        refreshCredentialsSectionsUseCase.refreshCredentialsSections()
        refreshUserStatesUseCase.refreshUserStates()

    }

}
