/*
 * Builds domain FacilitySettings from its DTO and hands the manual review section to
 * ManualReviewMapper.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.FacilitySettingsDto
import com.syverix.coredomain.model.common.FacilitySettings
import com.syverix.coredomain.model.common.ManualReview

class FacilitySettingsMapper(
    private val manualReviewMapper: ManualReviewMapper,
) {

    fun mapFacilitySettings(facilitySettingsDto: FacilitySettingsDto): FacilitySettings {
        // The result is never null: a DTO without manualReview gets a ManualReview holding an
        // empty list.
        return facilitySettingsDto.manualReview?.let {
            FacilitySettings(manualReviewMapper.mapManualReview(it))
        } ?: FacilitySettings(ManualReview(emptyList()))
    }
}
