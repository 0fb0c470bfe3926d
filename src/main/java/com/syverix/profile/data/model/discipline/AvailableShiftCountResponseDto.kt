package com.syverix.profile.data.model.discipline

import com.google.gson.annotations.SerializedName

/**
 * The available-shift-count response: the count sits under "data".
 */
data class AvailableShiftCountResponseDto(
    @SerializedName("data")
    val data: AvailableShiftCountDto
)
