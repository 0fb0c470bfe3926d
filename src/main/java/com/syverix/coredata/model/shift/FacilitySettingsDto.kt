/*
 * Wraps optional manual review settings; null when manual_review is absent.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

data class FacilitySettingsDto(
    @field:SerializedName("manual_review") val manualReview: ManualReviewDto? = null,
)
