package com.syverix.coredata.model.common.skill

import com.google.gson.annotations.SerializedName

/**
 * A missing skills key leaves an empty list; experiences in this list are not needed, since
 * SkillMapper never reads them.
 */
data class SkillsResponseDto(
    @SerializedName("skills") val skills: List<SkillDto> = emptyList(),
)

/**
 * A single skill, the form whose experiences block SkillDetailsMapper requires.
 */
data class SkillResponseDto(
    @SerializedName("skill") val skill: SkillDto,
)

/**
 * A skill; [experienceSummary] is the short text of the user's experience with it, and
 * [experiences] the periods themselves (sent with a single skill only).
 */
data class SkillDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_primary") val isPrimary: Boolean = false,
    @SerializedName("experience_summary") val experienceSummary: String? = null,
    @SerializedName("experiences") val experiences: List<SkillExperienceDto>? = null,
)

/**
 * A period of experience; dates are "yyyy-MM-dd", a null [endDate] means up to the present.
 */
data class SkillExperienceDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String? = null,
)
