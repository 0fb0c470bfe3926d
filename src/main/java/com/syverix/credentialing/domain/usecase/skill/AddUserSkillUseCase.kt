/*
 * Sends a skill to the repository inside the cache's setUserSkills block. Once that call succeeds,
 * it triggers a refresh of the credentials sections.
 */
package com.syverix.credentialing.domain.usecase.skill

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class AddUserSkillUseCase(
    private val cache: CredentialsCache,
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase
) {

    /**
     * addSkill returns whatever setUserSkills yields. The block's value is the list from
     * updateSkill, because also passes it through unchanged. An update that throws skips the
     * refresh.
     */
    suspend fun addSkill(skill: Skill): List<Skill> = cache.setUserSkills {
        userSkillsRepository.updateSkill(skill).also {
            refreshCredentialsSectionsUseCase.refreshCredentialsSections()
        }
    }
}
