/*
 * Response wrapper whose "disciplines" array becomes a list of DisciplineDto.
 */
package com.syverix.credentialing.data.model.discipline

import com.google.gson.annotations.SerializedName

data class DisciplineGetDto(
    @SerializedName("disciplines") val disciplines: List<DisciplineDto>
)
