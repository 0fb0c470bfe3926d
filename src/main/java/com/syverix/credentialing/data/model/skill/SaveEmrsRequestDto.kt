package com.syverix.credentialing.data.model.skill

import com.google.gson.annotations.SerializedName

/** [otherEmr] is the free text the user typed for an EMR not in the list. */
data class SaveEmrsRequestDto(
    @SerializedName("emr_ids") val emrsIds: List<Long>,
    @SerializedName("other_emr") val otherEmr: String?
)
