/*
 * Shift request status with its rate held as a BigDecimal.
 */
package com.syverix.coredata.model.shift

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing rate stays BigDecimal.ZERO.
 */
data class ShiftRequestStatusDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("rate") val rate: BigDecimal = BigDecimal.ZERO,
    @SerializedName("status") val status: String? = null
)
