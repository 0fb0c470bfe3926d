/*
 * Converts skill DTOs from list responses into Skill values and ignores any experience periods.
 */
package com.syverix.coredata.model.common.skill.mapper

import com.syverix.coredata.model.common.skill.SkillDto
import com.syverix.coredata.model.common.skill.SkillsResponseDto
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.common.skill.SkillExperienceSummary

class SkillMapper {

    /**
     * A null, empty or all-blank summary gives no summary object, so "  " yields null; a null name
     * becomes "".
     */
    fun toSkill(skillDto: SkillDto): Skill = Skill(
        id = skillDto.id.toString(),
        name = skillDto.name.orEmpty(),
        isPrimary = skillDto.isPrimary,
        summary = skillDto.experienceSummary?.takeIf { it.isNotBlank() }?.let(::SkillExperienceSummary),
    )

    fun toSkills(skillsResponseDto: SkillsResponseDto): List<Skill> = skillsResponseDto.skills.map(::toSkill)
}
