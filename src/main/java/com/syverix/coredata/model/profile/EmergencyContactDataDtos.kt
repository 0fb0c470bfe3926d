/*
 * Gson envelopes that read the "data" key of emergency contact responses: a list of contacts, a
 * single contact, or the contacts configuration.
 */
package com.syverix.coredata.model.profile

import com.google.gson.annotations.SerializedName

/**
 * A relationship option, given as a key string and a value string.
 */
data class EmergencyContactRelationshipDto(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)

data class EmergencyContactsDataDto(
    @SerializedName("data") val data: List<EmergencyContactDto>,
)

data class EmergencyContactDataDto(
    @SerializedName("data") val data: EmergencyContactDto,
)

data class EmergencyContactsConfigDataDto(
    @SerializedName("data") val data: EmergencyContactsConfigDto,
)
