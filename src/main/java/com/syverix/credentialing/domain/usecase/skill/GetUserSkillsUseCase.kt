/*
 * Returns the user's skills, reaching the repository only through the cache's getOrSetUserSkills.
 * That method receives the fetch as a block.
 */
package com.syverix.credentialing.domain.usecase.skill

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class GetUserSkillsUseCase(
    private val cache: CredentialsCache,
    private val userSkillsRepository: UserSkillsRepository,
) {

    suspend fun getUserSkills(): List<Skill> = cache.getOrSetUserSkills {
        userSkillsRepository.getSkills()
    }
}
