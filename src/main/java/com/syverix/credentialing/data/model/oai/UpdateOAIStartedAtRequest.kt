package com.syverix.credentialing.data.model.oai

import com.google.gson.annotations.SerializedName

/** [oaiDate] is MM/dd/yyyy. */
data class UpdateOAIStartedAtRequest(
    @SerializedName("oai_started_at") val oaiDate: String
)
