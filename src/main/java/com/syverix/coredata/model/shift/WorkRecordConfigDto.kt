package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

/**
 * How hours are recorded at clock-in and at clock-out: "paper", "digital_invoice" or
 * "geofence_invoice".
 */
data class WorkRecordConfigDto(
    @SerializedName("clock_in") val clockIn: String? = null,
    @SerializedName("clock_out") val clockOut: String? = null,
)
