/*
 * Implements the shared RefreshCredentialsSectionsUseCase through setCredentialsSections, whereas
 * GetCredentialsSectionsUseCase goes through getOrSetCredentialsSections.
 */
package com.syverix.credentialing.domain.usecase.credentials

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.CredentialsSectionRepository

class RefreshCredentialsSectionsUseCaseImpl(
    private val cache: CredentialsCache,
    private val credentialsSectionRepository: CredentialsSectionRepository
) : RefreshCredentialsSectionsUseCase {

    override suspend fun refreshCredentialsSections() {
        // The fetch is wrapped in a lambda, so CredentialsCache decides when it runs and how the
        // result is stored.
        cache.setCredentialsSections { credentialsSectionRepository.getCredentialsSections() }
    }
}
