/*
 * Replaces a skill's experiences with the given list of date ranges in one repository call, then
 * refreshes the user's skills.
 */
package com.syverix.credentialing.domain.usecase.skill.experience

import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase

class UpdateSkillExperiencesUseCase(
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshUserSkillsUseCase: RefreshUserSkillsUseCase
) {
    /**
     * The refresh runs only after the repository update returns, and is skipped if the update
     * throws.
     */
    suspend fun updateSkillExperiences(skillId: String, listOfExperiences: List<LocalDateRange>) {
        userSkillsRepository.updateSkillExperiences(skillId, listOfExperiences)
        // Reload the user's skills so the stored data reflects the change
        refreshUserSkillsUseCase.refreshSkills()
    }
}
