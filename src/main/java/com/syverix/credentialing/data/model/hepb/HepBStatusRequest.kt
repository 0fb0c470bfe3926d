/*
 * Request body carrying a signature and the is_vaccinated answer.
 */
package com.syverix.credentialing.data.model.hepb

import com.google.gson.annotations.SerializedName

data class HepBStatusRequest(
    @SerializedName("signature") val signature: String,
    @SerializedName("is_vaccinated") val isVaccinated: Boolean
)
