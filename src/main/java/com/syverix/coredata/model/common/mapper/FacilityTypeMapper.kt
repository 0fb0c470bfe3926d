/*
 * Maps a facility type DTO to the domain FacilityType. It returns null when the name or color is
 * null, and copies the id unconditionally.
 */
package com.syverix.coredata.model.common.mapper

import com.syverix.coredata.model.shift.FacilityTypeDto
import com.syverix.coredomain.model.common.FacilityType

class FacilityTypeMapper {

    fun toFacilityType(facilityType: FacilityTypeDto): FacilityType? {
        val id = facilityType.id
        val name = facilityType.name ?: return null
        val color = facilityType.color ?: return null

        return FacilityType(
            id = id,
            name = name,
            color = color
        )
    }

}
