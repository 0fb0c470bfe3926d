package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
public data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long,
) {
    /**
     * Verify if the given timestamp is within this [businessHours]
     * @param time timestamp to compare with, default value is the current time
     */
    public fun isWithinBusinessHours(time: Long = Date().time): Boolean =
        isActive && businessHours.any {
            // Both ends are inclusive, so a time equal to startTime or endTime counts as within.
            time >= it.startTime && time <= it.endTime
        }
}
