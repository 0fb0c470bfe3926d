/*
 * Returns the credentials sections through CredentialsCache, handing it a repository fetch as a
 * loader rather than calling the repository directly.
 */
package com.syverix.credentialing.domain.usecase.credentials

import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.repository.CredentialsSectionRepository

class GetCredentialsSectionsUseCase(
    private val cache: CredentialsCache,
    private val credentialsSectionRepository: CredentialsSectionRepository
) {

    suspend fun getCredentialsSections(): List<CredentialsSection> {
        // The repository call sits inside the lambda, so it runs only if
        // getOrSetCredentialsSections invokes it.
        return cache.getOrSetCredentialsSections { credentialsSectionRepository.getCredentialsSections() }
    }
}
