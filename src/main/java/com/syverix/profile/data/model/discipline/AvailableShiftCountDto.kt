/*
 * A Gson model that reads the JSON available_shift_count field as an Int.
 */
package com.syverix.profile.data.model.discipline

import com.google.gson.annotations.SerializedName

data class AvailableShiftCountDto(
    @SerializedName("available_shift_count")
    val availableShiftCount: Int
)
