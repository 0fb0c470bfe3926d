/*
 * Looks up skills by the given IDs, then refreshes the credentials sections, all inside a block
 * handed to the credentials cache; whatever that cache call returns is what the caller receives.
 */
package com.syverix.credentialing.domain.usecase.skill

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

/**
 * Use case to update the skills of a user and refresh the credentials sections
 */
class UpdateUserSkillsUseCase(
    private val cache: CredentialsCache,
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase
) {
    suspend fun updateUserSkills(skillIds: List<String>): List<Skill> {
        return cache.setUserSkills {
            val skills = userSkillsRepository.getSkillsByIds(skillIds)

            // Runs after the lookup and before the block yields its skills, so a lookup that
            // throws skips the refresh.
            refreshCredentialsSectionsUseCase.refreshCredentialsSections()

            skills
        }
    }
}
