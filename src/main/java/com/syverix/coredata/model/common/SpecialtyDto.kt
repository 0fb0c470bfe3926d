/*
 * Gson models for a specialty and for the response that lists specialties. SpecialtyMapper
 * converts both and keeps an absent list apart from an empty one.
 */
package com.syverix.coredata.model.common

import com.google.gson.annotations.SerializedName

data class SpecialtyDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("localized_specialty_id") val localizedSpecialtyId: Long? = null,
    @SerializedName("abbreviation") val abbreviation: String? = null,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("name") val name: String? = null,
)

data class LocalizedSpecialtiesResponseDto(
    @SerializedName("specialties") val specialties: List<SpecialtyDto>? = null,
)
