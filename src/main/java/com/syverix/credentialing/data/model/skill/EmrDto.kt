/*
 * EMR entries as the server sends them, and the response that wraps them under "emrs".
 */
package com.syverix.credentialing.data.model.skill

import com.google.gson.annotations.SerializedName

data class EmrDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)

data class EmrsResponseDto(
    @SerializedName("emrs") val emrs: List<EmrDto>
)
