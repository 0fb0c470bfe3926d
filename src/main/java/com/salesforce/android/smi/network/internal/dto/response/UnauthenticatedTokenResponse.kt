package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

/**
 * This encompasses the following structure of JSON.
 *
 * ```
 * {
 *     "accessToken": <access token>
 *     "refreshToken": <refresh token>
 *     "lastEventId": <unique Id of last Event Id>
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenResponse(
    override val accessToken: String,
    val refreshToken: String,
    override val lastEventId: String,
) : AuthorizationTokenResponse
