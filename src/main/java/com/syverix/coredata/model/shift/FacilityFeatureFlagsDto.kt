/*
 * Holds one flag that Gson reads from the JSON key facility_ratings.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

data class FacilityFeatureFlagsDto(
    @field:SerializedName("facility_ratings")
    var providerRatingsEnabled: Boolean
)
