package com.syverix.coredata.model.shift

import wd.c_2

data class FacilitySettingsDto(
    @field:c_2("manual_review") val manualReview: ManualReviewDto? = null,
)
