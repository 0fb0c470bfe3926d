/*
 * Gson model of a facility type with name and colour strings; id defaults to 0.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

data class FacilityTypeDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("color") val color: String? = null
)
