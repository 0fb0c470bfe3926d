package com.syverix.osslicenses.core.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a license within the OSS licenses library
 *
 * @param title The name of the license
 * @param url URL of the license terms
 */
data class License(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
)
