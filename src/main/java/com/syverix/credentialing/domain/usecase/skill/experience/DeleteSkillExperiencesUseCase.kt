/*
 * Removes one experience from a skill through the repository, then refreshes the user's skills.
 * The refresh starts only after the removal returns, so the reload sees the deletion.
 */
package com.syverix.credentialing.domain.usecase.skill.experience

import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase

class DeleteSkillExperiencesUseCase(
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshUserSkillsUseCase: RefreshUserSkillsUseCase
) {
    /**
     * If the removal throws, the exception reaches the caller and no refresh runs.
     */
    suspend fun deleteSkillExperiences(skillId: String, experienceId: String) {
        userSkillsRepository.removeSkillExperience(skillId, experienceId)
        // Reload the user's skills so the stored data reflects the change
        refreshUserSkillsUseCase.refreshSkills()
    }
}
