/*
 * Retrofit calls for EMRs: the full list on offer, the user's saved ones, saving a selection with
 * its free-text entry, and removing one by id. Every call answers with an EmrsResponseDto wrapped
 * in NetworkResponse, with ApiErrorData as the error type.
 */
package com.syverix.credentialing.data.api

import com.syverix.credentialing.data.model.skill.EmrsResponseDto
import com.syverix.credentialing.data.model.skill.SaveEmrsRequestDto
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

@ExcludeFromJacocoGeneratedReport
internal interface EmrApi {

    @GET("/credentialing/api/v2/emrs")
    suspend fun getAvailableEmrs(): NetworkResponse<EmrsResponseDto, ApiErrorData>

    @GET("/credentialing/api/v2/user/emrs")
    suspend fun getUserEmrs(): NetworkResponse<EmrsResponseDto, ApiErrorData>

    @PUT("/credentialing/api/v2/user/emrs")
    suspend fun saveEmrs(@Body request: SaveEmrsRequestDto): NetworkResponse<EmrsResponseDto, ApiErrorData>

    /**
     * emrId fills the path segment.
     */
    @DELETE("/credentialing/api/v2/user/emrs/{emrId}")
    suspend fun removeEmr(@Path("emrId") emrId: Long): NetworkResponse<EmrsResponseDto, ApiErrorData>

}
