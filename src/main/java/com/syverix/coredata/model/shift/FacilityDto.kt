package com.syverix.coredata.model.shift

import com.syverix.coredata.model.common.AddressDto
import wd.c_2

/**
 * Every field has a default, so an instance can be built with none given. id falls back to 0, and
 * workRecordConfig is never null because it defaults to an empty WorkRecordConfigDto.
 */
data class FacilityDto(
    @c_2("id") val id: Long = 0,
    @c_2("name") val name: String? = null,
    @c_2("phone") val phone: String? = null,
    @c_2("phone_with_extension") val phoneWithExtension: String? = null,
    @c_2("secondary_phone_with_extension") val secondaryPhoneWithExtension: String? = null,
    @c_2("address") val address: AddressDto? = null,
    @c_2("work_record") val workRecordConfig: WorkRecordConfigDto = WorkRecordConfigDto(),
    @c_2("feature_flags") val featureFlags: FacilityFeatureFlagsDto? = null,
    @c_2("settings") val settings: FacilitySettingsDto? = null
)
