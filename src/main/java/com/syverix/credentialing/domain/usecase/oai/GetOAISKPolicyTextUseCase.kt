/*
 * Returns the OAI policy text from OaiCache, filling it from the repository's signature name only
 * on a cache miss.
 */
package com.syverix.credentialing.domain.usecase.oai

import com.syverix.credentialing.domain.repository.UserOAIRepository

class GetOAISKPolicyTextUseCase(
    private val cache: OaiCache,
    private val repository: UserOAIRepository,
) {
    suspend fun getOAISKPolicyText(): String =
        cache.getOrSetOAIPolicyText { repository.getOaiSignatureName() }
}
