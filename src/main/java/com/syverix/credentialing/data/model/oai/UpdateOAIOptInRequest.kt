/*
 * Request body carrying the opt-in flag under "oai_opt_in".
 */
package com.syverix.credentialing.data.model.oai

import com.google.gson.annotations.SerializedName

data class UpdateOAIOptInRequest(
    @SerializedName("oai_opt_in") val optIn: Boolean
)
