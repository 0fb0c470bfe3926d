/*
 * Retrofit endpoints of the identity check. One asks the server to send a verification code; the
 * other posts the code the user typed. Neither returns a body on success.
 */
package com.syverix.identity.data.api

import com.google.gson.annotations.SerializedName
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface IdentityApi {
    @POST("api/v1/identity/verification_code")
    suspend fun sendValidationCode(): NetworkResponse<Unit, ApiErrorData>

    @POST("api/v1/identity/verification_code/verify")
    suspend fun verifyValidationCode(@Body request: VerifyCodeRequest): NetworkResponse<Unit, ApiErrorData>

    data class VerifyCodeRequest(@SerializedName("code") val code: String)
}
