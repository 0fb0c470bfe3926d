package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

/**
 * Request body for requesting tokens for an unauthenticated conversation.
 *
 * Required in requesting an access token
 *
 * @param orgId ID of the organization
 * @param developerName developer name of the deployment
 * @param deviceId ID of device
 * @param capabilitiesVersion Version for capabilities
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenRequest(
    override val orgId: String,
    override val developerName: String,
    override val deviceId: String,
    override val capabilitiesVersion: String,
) : AuthorizationTokensRequest
