/*
 * Gson model of warning types; ManualReviewMapper turns null into empty.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

data class ManualReviewDto(
    @SerializedName("warning_types") val warningTypes: List<String>? = null,
)
