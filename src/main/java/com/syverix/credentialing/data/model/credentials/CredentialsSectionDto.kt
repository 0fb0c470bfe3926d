/*
 * Gson model of a credentials section listing its groups; order_idx maps to orderId and may be
 * null.
 */
package com.syverix.credentialing.data.model.credentials

import com.google.gson.annotations.SerializedName

internal data class CredentialsSectionDto(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: CredentialsSectionSlugDto?,
    @SerializedName("type") val type: Int,
    @SerializedName("order_idx") val orderId: Int?,
    @SerializedName("credential_groups") val credentialGroups: List<CredentialsGroupDto>
)
