/*
 * The JSON body of a token refresh request.
 */
package com.syverix.networking.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(@SerializedName("refresh_token") val refreshToken: String)
