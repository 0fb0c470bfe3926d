/*
 * Submits third-party policy files by running the upload, the policy fetch and the sections
 * refresh as one block passed to the cache's setOAIPolicy.
 */
package com.syverix.credentialing.domain.usecase.oai

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserOAIRepository

class Submit3rdPartyPolicyUseCase(
    private val cache: OaiCache,
    private val repository: UserOAIRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase
) {

    suspend operator fun invoke(files: List<String>) {
        cache.setOAIPolicy {
            repository.uploadOaiFiles(files)
            // Fetched only after the upload returns; as the block's last expression, this policy
            // is the block's result.
            val policy = repository.getOaiPolicy()
            refreshCredentialsSectionsUseCase.refreshCredentialsSections()
            policy
        }
    }
}
