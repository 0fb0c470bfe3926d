/*
 * Gson model of a credential group, holding its counts, status, credentials and the order index
 * read from the order_idx key.
 */
package com.syverix.credentialing.data.model.credentials

import com.google.gson.annotations.SerializedName

internal data class CredentialsGroupDto(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: CredentialGroupSlugDto?,
    @SerializedName("description") val description: String?,
    @SerializedName("total") val total: Int,
    @SerializedName("passed") val passed: Int,
    @SerializedName("status") val status: CredentialStatusDto?,
    @SerializedName("credentials") val credentials: List<CredentialDto>?,
    @SerializedName("order_idx") val orderId: Int,
    @SerializedName("minimum_requirements_passed") val minimumRequirementsPassed: Boolean
) {
    /**
     * Only a status whose type is success counts as completed; a missing status gives false,
     * whatever passed and total hold.
     */
    val isCompleted: Boolean
        get() = status?.type == CredentialsStatusTypeDto.success
}
