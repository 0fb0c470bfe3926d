package com.syverix.coredomain.model.common.skill

import com.syverix.coredomain.model.common.date.LocalDateRange
import java.io.Serializable

/**
 * Serializable, so every field type, SkillExperienceSummary included, must stay Serializable as
 * well.
 */
data class Skill(
    val id: String,
    val name: String,
    val isPrimary: Boolean = false,
    val summary: SkillExperienceSummary? = null,
    val isActive: Boolean = true,
) : Serializable

/**
 * The user's experience with a skill in short, e.g. "3 years"; absent when none is recorded.
 */
data class SkillExperienceSummary(val text: String) : Serializable

/**
 * Not Serializable, unlike Skill and SkillExperience.
 */
data class SkillDetails(
    val id: String,
    val name: String,
    val isPrimarySkill: Boolean,
    val experiences: List<SkillExperience>,
)

data class SkillExperience(
    val id: String,
    val dateRange: LocalDateRange,
) : Serializable
