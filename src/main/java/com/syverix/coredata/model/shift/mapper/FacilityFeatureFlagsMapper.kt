/*
 * Copies only the providerRatingsEnabled flag from a FacilityFeatureFlagsDto into a domain
 * FacilityFeatureFlags, with no default applied.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.FacilityFeatureFlagsDto
import com.syverix.coredomain.model.common.FacilityFeatureFlags

class FacilityFeatureFlagsMapper {

    fun mapFacilityFeatureFlags(facilityFeatureFlagsDto: FacilityFeatureFlagsDto): FacilityFeatureFlags {
        return FacilityFeatureFlags(facilityFeatureFlagsDto.providerRatingsEnabled)
    }
}
