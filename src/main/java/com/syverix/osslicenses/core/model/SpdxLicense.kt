package com.syverix.osslicenses.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without a constructor, so missing keys leave null values.
 */
data class SpdxLicense(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
)
