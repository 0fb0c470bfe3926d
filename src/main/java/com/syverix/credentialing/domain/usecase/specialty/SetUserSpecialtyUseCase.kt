/*
 * Changes the user's specialty inside the cache's save block: it stores the choice in the
 * repository, refreshes the credentials sections and the user states, then returns the specialty
 * for the cache to keep.
 */
package com.syverix.credentialing.domain.usecase.specialty

import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class SetUserSpecialtyUseCase(
    private val cache: CredentialsCache,
    private val userSpecialtyRepository: UserSpecialtyRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
    private val refreshUserStatesUseCase: RefreshUserStatesUseCase,
) {
    suspend fun setUserSpecialty(specialty: Specialty) {
        cache.saveUserSpecialty {
            // The specialty is stored first so that both refreshes see the new value, and if any
            // step throws, the block never returns a result.
            userSpecialtyRepository.setSpecialty(specialty)
            refreshCredentialsSectionsUseCase.refreshCredentialsSections()
            refreshUserStatesUseCase.refreshUserStates()
            // The last expression is the block's value, which is handed back to saveUserSpecialty.
            specialty
        }
    }
}
