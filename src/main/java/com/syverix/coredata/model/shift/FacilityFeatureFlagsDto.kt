package com.syverix.coredata.model.shift

import wd.c_2

data class FacilityFeatureFlagsDto(
    @field:c_2("facility_ratings")
    var providerRatingsEnabled: Boolean
)
