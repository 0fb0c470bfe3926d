package com.syverix.credentialing.domain.usecase.skill

import com.syverix.credentialing.domain.repository.UserSkillsRepository

/**
 * Use case to unset the primary skill for a user
 */
class UnsetPrimarySkillUseCase(
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshUserSkillsUseCase: RefreshUserSkillsUseCase
) {
    /**
     * The refresh follows the unset and is skipped if the repository call throws.
     */
    suspend fun unsetPrimarySkill() {
        userSkillsRepository.unsetPrimarySkill()
        refreshUserSkillsUseCase.refreshSkills()
    }
}
