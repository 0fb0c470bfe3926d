/*
 * The POST body shared by both unsupported endpoints, written by Gson under the keys email,
 * discipline_id and zip.
 */
package com.syverix.profile.data.model.discipline

import com.google.gson.annotations.SerializedName

data class DisciplineUnsupportedRequestDto(
    @SerializedName("email")
    val email: String,

    @SerializedName(value = "discipline_id")
    val disciplineId: Long,

    @SerializedName(value = "zip")
    val zipCode: String
)
