/*
 * Gson shape of a stored emergency contact. EmergencyContactMapper pairs relationship and
 * relationship_readable as the key and value of one relationship.
 */
package com.syverix.coredata.model.profile

import com.google.gson.annotations.SerializedName

data class EmergencyContactDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("relationship") val relationship: String,
    @SerializedName("relationship_readable") val relationshipReadable: String
)
