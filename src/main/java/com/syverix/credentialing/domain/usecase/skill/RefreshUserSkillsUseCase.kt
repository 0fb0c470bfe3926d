/*
 * Reloads the user's skills from the repository and hands them to the cache. When the reload
 * fails, it clears the cached skills instead.
 */
package com.syverix.credentialing.domain.usecase.skill

import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache
import java.util.concurrent.CancellationException

class RefreshUserSkillsUseCase(
    private val cache: CredentialsCache,
    private val userSkillsRepository: UserSkillsRepository
) {

    suspend fun refreshSkills() {
        try {
            userSkillsRepository.getSkills().also {
                cache.setUserSkills { it }
            }
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates. Without it, the generic
            // Exception catch below would swallow it.
            throw ce
        } catch (_: Exception) {
            cache.clearUserSkills()
        }
    }
}
