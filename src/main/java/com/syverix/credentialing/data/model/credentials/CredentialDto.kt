/*
 * Gson model of one credential, with flags derived from its type and its summary status.
 */
package com.syverix.credentialing.data.model.credentials

import com.google.gson.annotations.SerializedName

data class CredentialDto(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("credential_type") val type: CredentialTypeDto?,
    @SerializedName("is_optional") val isOptional: Boolean,
    @SerializedName("summary") val status: CredentialStatusDto?
) {
    val isAssessment: Boolean
        get() = type == CredentialTypeDto.assessment

    /**
     * Also true when the summary or its type is missing, so only an explicit success status gives
     * false.
     */
    val isStatusNotSuccess: Boolean
        get() = status?.type != CredentialsStatusTypeDto.success
}
