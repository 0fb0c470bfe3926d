/*
 * Returns the OAI policy from OaiCache, calling the repository only when nothing is cached; later
 * calls reuse that value until the cache is cleared.
 */
package com.syverix.credentialing.domain.usecase.oai

import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.credentialing.domain.repository.UserOAIRepository

class GetOAIPolicyUseCase(
    private val cache: OaiCache,
    private val repository: UserOAIRepository,
) {
    suspend fun getOAIPolicy(): OAIPolicy =
        cache.getOrSetOAIPolicy { repository.getOaiPolicy() }
}
