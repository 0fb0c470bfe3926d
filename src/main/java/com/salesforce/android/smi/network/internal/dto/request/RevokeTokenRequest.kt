/*
 * Request body with a single deregisterDevice boolean, serialized as JSON.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RevokeTokenRequest(
    val deregisterDevice: Boolean
)
