/*
 * Accepts the OAI policy, then fetches it and refreshes the credentials sections, all inside one
 * block passed to the cache's setOAIPolicy.
 */
package com.syverix.credentialing.domain.usecase.oai

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserOAIRepository

class SubmitSKPolicyOAIUseCase(
    private val cache: OaiCache,
    private val repository: UserOAIRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase
) {

    suspend operator fun invoke() {
        cache.setOAIPolicy {
            repository.acceptOaiPolicy()
            val policy = repository.getOaiPolicy()
            refreshCredentialsSectionsUseCase.refreshCredentialsSections()
            // The policy read after acceptance is the block's value; the refresh result is not
            // used.
            policy
        }
    }
}
