/*
 * Gson shape of the emergency contact settings: the selectable relationships and the max_contacts
 * limit.
 */
package com.syverix.coredata.model.profile

import com.google.gson.annotations.SerializedName

data class EmergencyContactsConfigDto(
    @SerializedName("relationships") val relationships: List<EmergencyContactRelationshipDto>,
    @SerializedName("max_contacts") val maxContacts: Int
)
