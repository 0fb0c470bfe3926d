/*
 * Response wrappers: the policy object sits under "policy", and its only field is "text".
 */
package com.syverix.credentialing.data.model.oai

import com.google.gson.annotations.SerializedName

data class GetOAISKPolicyResponseDto(
    @SerializedName("policy") val policy: OAISKPolicyTextDto
)

data class OAISKPolicyTextDto(
    @SerializedName("text") val text: String
)
