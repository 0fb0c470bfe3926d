/*
 * Lists the skills available to the current user. It resolves the user's specialty first, then
 * asks the general available-skills use case for that specialty.
 */
package com.syverix.credentialing.domain.usecase.skill

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.usecase.misc.GetAvailableSkillsUseCase
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase

class GetAvailableUserSkillsUseCase(
    private val getAvailableSkillsUseCase: GetAvailableSkillsUseCase,
    private val getUserSpecialtyUseCase: GetUserSpecialtyUseCase
) {

    suspend fun getAvailableSkills(): List<Skill> {
        // The specialty is looked up again on every call. No result is kept here.
        val userSpecialty = getUserSpecialtyUseCase.getUserSpecialty()
        return getAvailableSkillsUseCase.getAvailableSkills(userSpecialty)
    }
}
