/*
 * Request body for updating an emergency contact. It has the same fields as the add request, and
 * Gson serializes the private properties.
 */
package com.syverix.coredata.model.profile

import com.google.gson.annotations.SerializedName

data class UpdateEmergencyContactDto(
    @SerializedName("name") private val name: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("relationship") private val relationship: String
)
