/*
 * Copies license validation fields from the DTO into the domain model one by one, with the DTO id
 * as the key.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.LicenseValidationDataDto
import com.syverix.credentialing.domain.model.licensure.LicenseValidationData

class LicenseValidationDataMapper {

    /**
     * Returns null when the DTO id is null. Every other field is copied as it is, with no checks,
     * trimming or defaults, so a DTO with only an id still yields a LicenseValidationData.
     */
    fun toLicenseValidationData(licenseValidationDataDto: LicenseValidationDataDto): LicenseValidationData? =
        licenseValidationDataDto.id?.let { id ->
            LicenseValidationData(
                id = id,
                city = licenseValidationDataDto.city,
                dob = licenseValidationDataDto.dob,
                email = licenseValidationDataDto.email,
                firstName = licenseValidationDataDto.firstName,
                jurisdiction = licenseValidationDataDto.jurisdiction,
                lastName = licenseValidationDataDto.lastName,
                licenseNumber = licenseValidationDataDto.licenseNumber,
                stateAbbreviation = licenseValidationDataDto.stateAbbreviation,
                stateFull = licenseValidationDataDto.stateFull,
                street = licenseValidationDataDto.street,
                zip = licenseValidationDataDto.zip
            )
        }
}
