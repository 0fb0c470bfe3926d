package com.syverix.credentialing.domain.usecase.skill

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class RemoveUserSkillUseCase(
    private val cache: CredentialsCache,
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase
) {

    /**
     * The list returned by removeSkill becomes the cached user skills. The credentials
     * sections refresh only after that call succeeds.
     */
    suspend fun removeSkill(skillId: String): List<Skill> = cache.setUserSkills {
        userSkillsRepository.removeSkill(skillId).also {
            refreshCredentialsSectionsUseCase.refreshCredentialsSections()
        }
    }
}
