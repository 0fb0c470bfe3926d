/*
 * Common shape of token replies: an access token plus an optional last event id.
 */
package com.salesforce.android.smi.network.internal.dto.response

internal sealed interface AuthorizationTokenResponse {
    val accessToken: String
    val lastEventId: String?
}
