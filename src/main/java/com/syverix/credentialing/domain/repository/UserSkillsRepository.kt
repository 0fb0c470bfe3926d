/*
 * Declares suspend calls that read, update and remove Skill values and their experience date
 * ranges, and that set or clear a primary skill.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.common.skill.SkillDetails

interface UserSkillsRepository {

    suspend fun getSkillsByIds(skillIds: List<String>): List<Skill>

    /**
     * Changes the date range of one experience, chosen by both skillId and experienceId.
     */
    suspend fun updateSkillExperienceDates(skillId: String, experienceId: String, experienceDateRange: LocalDateRange)

    suspend fun getSkillDetails(skillId: String): SkillDetails

    suspend fun removeSkill(skillId: String): List<Skill>

    suspend fun removeSkillExperience(skillId: String, experienceId: String)

    suspend fun updateSkill(skill: Skill): List<Skill>

    /**
     * Takes a whole list of date ranges for one skill, not a single experience.
     */
    suspend fun updateSkillExperiences(skillId: String, listOfExperiences: List<LocalDateRange>)

    suspend fun getSkills(): List<Skill>

    suspend fun setPrimarySkill(skillId: String)

    /**
     * Takes no id, unlike setPrimarySkill.
     */
    suspend fun unsetPrimarySkill()
}
