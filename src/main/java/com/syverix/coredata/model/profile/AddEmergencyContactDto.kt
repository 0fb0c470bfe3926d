/*
 * Request body for adding an emergency contact; Gson serializes these private fields reflectively.
 */
package com.syverix.coredata.model.profile

import com.google.gson.annotations.SerializedName

data class AddEmergencyContactDto(
    @SerializedName("name") private val name: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("relationship") private val relationship: String
)
