/*
 * Translates each required validation input DTO constant into the domain constant of the same
 * name, including jurisdiction_atp, so that LicensureInfoMapper can map the required-input list
 * element by element.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.RequiredValidationDataInputDto
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput

class RequiredValidationDataInputMapper {
    fun toRequiredValidationDataInput(requiredValidationDataInputDto: RequiredValidationDataInputDto): RequiredValidationDataInput =
        when (requiredValidationDataInputDto) {
            RequiredValidationDataInputDto.dob -> RequiredValidationDataInput.dob
            RequiredValidationDataInputDto.street -> RequiredValidationDataInput.street
            RequiredValidationDataInputDto.city -> RequiredValidationDataInput.city
            RequiredValidationDataInputDto.state -> RequiredValidationDataInput.state
            RequiredValidationDataInputDto.zip -> RequiredValidationDataInput.zip
            RequiredValidationDataInputDto.licenseNumber -> RequiredValidationDataInput.licenseNumber
            RequiredValidationDataInputDto.ssn -> RequiredValidationDataInput.ssn
            RequiredValidationDataInputDto.jurisdiction_atp -> RequiredValidationDataInput.jurisdiction_atp
        }
}
