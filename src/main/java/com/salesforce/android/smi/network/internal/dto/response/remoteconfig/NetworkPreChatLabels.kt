package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * The display text is required and non-null, so a label object without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class NetworkPreChatLabels(
    /**
     * Text to display for the field.
     */
    val display: String,
)
