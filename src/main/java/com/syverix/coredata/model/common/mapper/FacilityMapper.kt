/*
 * Turns a facility DTO into the domain Facility. The address, the clock-in and clock-out work
 * record types, the feature flags and the settings are each handed to one of four injected
 * mappers, while the id and the three phone fields are copied as they are. Name and address are
 * required: if either is null, no Facility is built and the caller receives null.
 */
package com.syverix.coredata.model.common.mapper

import com.syverix.coredata.model.shift.FacilityDto
import com.syverix.coredata.model.shift.mapper.FacilityFeatureFlagsMapper
import com.syverix.coredata.model.shift.mapper.FacilitySettingsMapper
import com.syverix.coredata.model.shift.mapper.WorkRecordTypeMapper
import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.WorkRecordConfig

class FacilityMapper(
    private val addressMapper: AddressMapper,
    private val workRecordTypeMapper: WorkRecordTypeMapper,
    private val facilityFeatureFlagsMapper: FacilityFeatureFlagsMapper,
    private val facilitySettingsMapper: FacilitySettingsMapper,
) {

    /**
     * Returns null instead of throwing when a required field is absent, so every caller must
     * handle a missing facility.
     */
    fun toFacility(facilityDto: FacilityDto): Facility? {
        val id: Long = facilityDto.id
        val name: String = facilityDto.name ?: return null
        // The address is mapped only when present; the elvis return also ends mapping if the
        // mapped result is null.
        val address: Address = facilityDto.address?.let(addressMapper::toAddress) ?: return null
        val phone: String? = facilityDto.phone
        val phoneWithExtension: String? = facilityDto.phoneWithExtension
        val secondaryPhoneWithExtension: String? = facilityDto.secondaryPhoneWithExtension
        // Clock-in and clock-out are mapped separately through the same WorkRecordTypeMapper. The
        // DTO's workRecordConfig is read directly, unlike featureFlags and settings.
        val workRecordConfig = WorkRecordConfig(
            clockIn = workRecordTypeMapper.toWorkRecordType(facilityDto.workRecordConfig.clockIn),
            clockOut = workRecordTypeMapper.toWorkRecordType(facilityDto.workRecordConfig.clockOut),
        )
        // Feature flags and settings are optional: a null in the DTO leaves them null on the
        // Facility instead of failing the whole mapping.
        val facilityFeatureFlags = facilityDto.featureFlags?.let(facilityFeatureFlagsMapper::mapFacilityFeatureFlags)
        val facilitySettings = facilityDto.settings?.let(facilitySettingsMapper::mapFacilitySettings)

        return Facility(
            id = id,
            name = name,
            phone = phone,
            phoneNumberWithExtension = phoneWithExtension,
            secondaryPhoneNumberWithExtension = secondaryPhoneWithExtension,
            address = address,
            workRecordConfig = workRecordConfig,
            featureFlags = facilityFeatureFlags,
            settings = facilitySettings,
        )
    }
}
