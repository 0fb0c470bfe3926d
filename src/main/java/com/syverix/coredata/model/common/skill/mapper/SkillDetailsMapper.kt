/*
 * Builds the detailed view of one skill from a response that carries its experience periods,
 * passing each period through SkillExperienceDtoMapper.
 */
package com.syverix.coredata.model.common.skill.mapper

import com.syverix.coredata.model.common.skill.SkillDto
import com.syverix.coredomain.exceptions.skill.SkillDetailsNoExperienceException
import com.syverix.coredomain.model.common.skill.SkillDetails

class SkillDetailsMapper(
    private val skillExperienceDtoMapper: SkillExperienceDtoMapper,
) {
    /**
     * Throws [SkillDetailsNoExperienceException] when the skill comes without its experience
     * block; an empty block gives details without experiences.
     */
    fun toSkillDetails(skillDto: SkillDto): SkillDetails {
        val experiences = skillDto.experiences ?: throw SkillDetailsNoExperienceException
        // Periods keep the server's order. A malformed date in any one of them throws
        // DateTimeParseException from the date parser, and no details are returned.
        return SkillDetails(
            id = skillDto.id.toString(),
            name = skillDto.name.orEmpty(),
            isPrimarySkill = skillDto.isPrimary,
            experiences = experiences.map(skillExperienceDtoMapper::toSkillExperience),
        )
    }
}
