package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

/**
 * This encompasses the following structure of JSON.
 *
 * ```
 * {
 *     "message": <error message>
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
internal data class ErrorBody(
    val message: String,
)
