/*
 * Display-ready skill experience: an id plus one preformatted date range.
 */
package com.syverix.credentialing.skill.details.model

data class SkillDetailsExperienceUiModel(
    val id: String,
    val displayedDateRange: String,
)
