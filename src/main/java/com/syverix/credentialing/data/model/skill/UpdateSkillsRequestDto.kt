package com.syverix.credentialing.data.model.skill

import com.google.gson.annotations.SerializedName

/** The full list of the user's skill ids; the server replaces the user's skills with it. */
data class UpdateSkillsRequestDto(
    @SerializedName("skill_ids") val skillIds: List<Long>
)
