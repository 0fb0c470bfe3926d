package com.syverix.coredomain.usecase.misc

import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.misc.MiscRepository

/**
 * Passes straight through to MiscRepository; nothing is cached, so each call reaches the
 * repository.
 */
class GetAvailableSkillsUseCase(
    private val miscRepository: MiscRepository,
) {
    /**
     * The skills a user of [specialty] can add; without a specialty, every skill.
     */
    suspend fun getAvailableSkills(specialty: Specialty?): List<Skill> = miscRepository.getAvailableSkills(specialty)
}
