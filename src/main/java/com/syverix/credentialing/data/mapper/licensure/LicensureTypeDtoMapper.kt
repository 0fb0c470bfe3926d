/*
 * Maps each domain licensure type to the DTO constant of the same name.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.LicensureTypeDto
import com.syverix.credentialing.domain.model.licensure.LicensureType

class LicensureTypeDtoMapper {

    fun toLicensureTypeDto(
        type: LicensureType
    ) = when (type) {
        LicensureType.license -> LicensureTypeDto.license
        LicensureType.registry -> LicensureTypeDto.registry
        LicensureType.atp -> LicensureTypeDto.atp
    }
}
