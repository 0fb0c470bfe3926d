/*
 * Maps each licensure type DTO to the domain constant of the same name, the inverse of
 * LicensureTypeDtoMapper.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.LicensureTypeDto
import com.syverix.credentialing.domain.model.licensure.LicensureType

class LicensureTypeMapper {

    fun toLicensureType(
        type: LicensureTypeDto
    ) = when (type) {
        LicensureTypeDto.license -> LicensureType.license
        LicensureTypeDto.registry -> LicensureType.registry
        LicensureTypeDto.atp -> LicensureType.atp
    }
}
