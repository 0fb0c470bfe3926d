/*
 * Sends a refresh token to the token-refresh endpoint and hands back the NetworkResponse
 * unchanged, so callers branch on success or error themselves.
 */
package com.syverix.networking

import com.syverix.networking.auth.AuthenticationApi
import com.syverix.networking.auth.RefreshTokenRequest
import com.syverix.networking.auth.user.model.AuthTokenResponse
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse

/** The token calls the OAuth refresh makes, over [AuthenticationApi]. */
class AuthenticationDataSource(private val authenticationApi: AuthenticationApi) {

    /**
     * Only wraps the token in the request body.
     */
    suspend fun refreshAuthToken(refreshToken: String): NetworkResponse<AuthTokenResponse, ApiErrorData> =
        authenticationApi.refreshAuthToken(RefreshTokenRequest(refreshToken))
}
