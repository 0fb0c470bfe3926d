package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

/**
 * Request body for renewing the tokens of an unauthenticated conversation.
 *
 * Required in renewing an access token
 *
 * @param accessToken current access token
 * @param refreshToken refresh token
 * @param deviceId identifier of device
 * @param capabilitiesVersion version for capabilities
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedRenewTokenRequest(
    val accessToken: String,
    val refreshToken: String,
    val deviceId: String,
    val capabilitiesVersion: String,
)
