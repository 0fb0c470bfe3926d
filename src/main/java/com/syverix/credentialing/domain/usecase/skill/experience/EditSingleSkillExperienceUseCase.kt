/*
 * Replaces the date range of one experience on one skill, then refreshes the user's skills so
 * later reads see the new dates.
 */
package com.syverix.credentialing.domain.usecase.skill.experience

import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase

class EditSingleSkillExperienceUseCase(
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshUserSkillsUseCase: RefreshUserSkillsUseCase
) {
    suspend fun editSkillExperience(
        skillId: String,
        experienceId: String,
        experienceDateRange: LocalDateRange
    ) {
        // This call finishes before the refresh starts; if it throws, the refresh is skipped and
        // the caller gets the exception.
        userSkillsRepository.updateSkillExperienceDates(
            skillId, experienceId, experienceDateRange
        )
        // Reload the user's skills so the stored data reflects the change
        refreshUserSkillsUseCase.refreshSkills()
    }
}
