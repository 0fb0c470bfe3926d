/*
 * Gson model of a facility: contact numbers, address, work record settings, feature flags and
 * facility settings nest as their own objects, so one JSON response fills the whole tree.
 */
package com.syverix.coredata.model.shift

import com.syverix.coredata.model.common.AddressDto
import com.google.gson.annotations.SerializedName

/**
 * Each parameter has a default, so Kotlin adds a no-arg constructor; keys missing from the JSON
 * keep those defaults: id 0, a new WorkRecordConfigDto, and the rest null.
 */
data class FacilityDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("phone_with_extension") val phoneWithExtension: String? = null,
    @SerializedName("secondary_phone_with_extension") val secondaryPhoneWithExtension: String? = null,
    @SerializedName("address") val address: AddressDto? = null,
    @SerializedName("work_record") val workRecordConfig: WorkRecordConfigDto = WorkRecordConfigDto(),
    @SerializedName("feature_flags") val featureFlags: FacilityFeatureFlagsDto? = null,
    @SerializedName("settings") val settings: FacilitySettingsDto? = null
)
