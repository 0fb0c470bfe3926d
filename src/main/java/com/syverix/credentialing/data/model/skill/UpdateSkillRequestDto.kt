/*
 * Request body naming one skill by its integer id as "skill_id".
 */
package com.syverix.credentialing.data.model.skill

import com.google.gson.annotations.SerializedName

data class UpdateSkillRequestDto(
    @SerializedName("skill_id") val skillId: Int
)
