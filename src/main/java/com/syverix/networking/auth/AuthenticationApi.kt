package com.syverix.networking.auth

import com.syverix.networking.auth.user.model.AuthTokenResponse
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.networking.interceptor.AuthorizationInterceptor
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The backend's token endpoints. */
interface AuthenticationApi {

    /** Trades a refresh token for a new token pair; sent without the (expired) bearer token. */
    @Headers("${AuthorizationInterceptor.NO_AUTHORIZATION_HEADER}: true")
    @POST("/auth/api/v2/oauth/token/refresh")
    suspend fun refreshAuthToken(@Body request: RefreshTokenRequest): NetworkResponse<AuthTokenResponse, ApiErrorData>
}
