/*
 * Response wrapper holding a ThirdPartyOAIDto under the JSON key "policy".
 */
package com.syverix.credentialing.data.model.oai

import com.google.gson.annotations.SerializedName

data class GetThirdPartyOAIResponseDto(
    @SerializedName("policy") val policy: ThirdPartyOAIDto
)
