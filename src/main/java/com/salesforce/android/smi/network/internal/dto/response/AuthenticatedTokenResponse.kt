/*
 * Holds the access token and last event id read from an authenticated token reply.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthenticatedTokenResponse(
    override val accessToken: String,
    override val lastEventId: String
) : AuthorizationTokenResponse
