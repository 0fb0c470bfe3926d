/*
 * Names a set of business hours, flags whether it is active, and lists its time ranges; Moshi
 * generates its adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBusinessHoursInfo(val name: String, val isActive: Boolean, val businessHours: List<NetworkBusinessHours>)
