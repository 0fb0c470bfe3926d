package com.syverix.profile.data.api

import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.profile.data.model.profile.ZipCodeSupportedResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/** Whether the service covers a ZIP code, asked before it becomes the user's home base. */
interface HomeBaseApi {
    /**
     * No leading slash, unlike ProfileApi, so Retrofit resolves this path relative to the base
     * URL's path.
     */
    @GET("onboarding/api/v1/zip_code/supported")
    suspend fun isZipCodeSupported(@Query("zip_code") zipCode: String): NetworkResponse<ZipCodeSupportedResponseDto, ApiErrorData>
}
