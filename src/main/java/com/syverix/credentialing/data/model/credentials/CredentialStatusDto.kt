/*
 * Gson model of a status summary; the JSON notes field lands in rejectionNotes, and action may be
 * absent.
 */
package com.syverix.credentialing.data.model.credentials

import com.google.gson.annotations.SerializedName

data class CredentialStatusDto(
    @SerializedName("label") val label: String,
    @SerializedName("type") val type: CredentialsStatusTypeDto,
    @SerializedName("action") val action: CredentialActionDto?,
    @SerializedName("description") val description: String?,
    @SerializedName("notes") val rejectionNotes: String?
)
