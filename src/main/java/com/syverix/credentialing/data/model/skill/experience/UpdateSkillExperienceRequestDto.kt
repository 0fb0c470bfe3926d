package com.syverix.credentialing.data.model.skill.experience

import com.google.gson.annotations.SerializedName

/**
 * Experiences are sent together as one list under "experiences".
 */
data class UpdateSkillExperienceRequestDto(
    @SerializedName("experiences") val experiences: List<SkillExperienceRequestDto>
)

/** Dates are "yyyy-MM-dd"; a null [endDate] means the experience goes on to the present. */
data class SkillExperienceRequestDto(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String?
)
