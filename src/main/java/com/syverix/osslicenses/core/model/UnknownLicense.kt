package com.syverix.osslicenses.core.model

import com.google.gson.annotations.SerializedName

/**
 * Data class equality covers only name and url.
 */
data class UnknownLicense(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String
)
