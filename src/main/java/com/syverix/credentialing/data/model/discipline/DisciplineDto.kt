/*
 * One discipline from the server, with its numeric id, full name and abbreviation.
 */
package com.syverix.credentialing.data.model.discipline

import com.google.gson.annotations.SerializedName

data class DisciplineDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("abbreviation") val abbreviation: String
)
