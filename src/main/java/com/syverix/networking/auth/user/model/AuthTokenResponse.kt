package com.syverix.networking.auth.user.model

import com.google.gson.annotations.SerializedName

/** The token pair the auth endpoints return and the credential store keeps. */
data class AuthTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?
)
