package com.syverix.credentialing.domain.usecase.skill

import com.syverix.credentialing.domain.repository.UserSkillsRepository

/**
 * Use case to set a specific skill as the primary skill for the user
 */
class SetPrimarySkillUseCase(
    private val userSkillsRepository: UserSkillsRepository,
    private val refreshUserSkillsUseCase: RefreshUserSkillsUseCase
) {
    /**
     * The refresh runs only after the repository call returns, so if that call throws, no refresh
     * happens.
     */
    suspend fun setPrimarySkill(skillId: String) {
        userSkillsRepository.setPrimarySkill(skillId)
        refreshUserSkillsUseCase.refreshSkills()
    }
}
