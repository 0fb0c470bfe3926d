/*
 * Fetches one skill's details by id straight from the repository, bypassing the cache. Repository
 * errors reach the caller unchanged.
 */
package com.syverix.credentialing.domain.usecase.skill

import com.syverix.coredomain.model.common.skill.SkillDetails
import com.syverix.credentialing.domain.repository.UserSkillsRepository

class GetSkillDetailsUseCase(
    private val userSkillsRepository: UserSkillsRepository
) {
    suspend fun getSkillDetails(skillId: String): SkillDetails {
        return userSkillsRepository.getSkillDetails(skillId)
    }
}
