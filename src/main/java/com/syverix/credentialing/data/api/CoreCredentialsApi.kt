/*
 * Declares Retrofit endpoints for the user's states, specialties, credentials and orientation
 * packet acceptance. Every path starts with a slash, so it resolves from the host root rather than
 * the base URL's path. Methods that return NetworkResponse use ApiErrorData as their error type.
 * Methods that return a bare DTO or nothing throw when the response is not successful.
 */
package com.syverix.credentialing.data.api

import com.syverix.coredata.data.networking.api.account.request.UpdateUserSpecialtyNotLicensedRequest
import com.syverix.coredata.data.networking.api.account.request.UpdateUserSpecialtyNotListedRequest
import com.syverix.coredata.data.networking.api.account.request.UpdateUserSpecialtyRequest
import com.syverix.coredata.model.common.LocalizedSpecialtiesResponseDto
import com.syverix.coredata.model.common.StatesResponseDto
import com.syverix.credentialing.data.model.credentials.GetCredentialsResponse
import com.syverix.credentialing.data.model.userstates.UpdateStateRequestDto
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@ExcludeFromJacocoGeneratedReport
internal interface CoreCredentialsApi {

    @GET("/credentialing/api/v2/user/states")
    suspend fun getStates(): StatesResponseDto

    /**
     * Adding and deleting a state both return a StatesResponseDto inside NetworkResponse;
     * deleteState puts the id in the path.
     */
    @PUT("/credentialing/api/v2/user/states")
    suspend fun addState(@Body request: UpdateStateRequestDto): NetworkResponse<StatesResponseDto, ApiErrorData>

    @DELETE("/credentialing/api/v2/user/states/{stateId}")
    suspend fun deleteState(@Path("stateId") stateId: Int): NetworkResponse<StatesResponseDto, ApiErrorData>

    @GET("/credentialing/api/v2/account/credentials")
    suspend fun getCredentials(): GetCredentialsResponse

    @PUT("/credentialing/api/v2/account/specialty")
    suspend fun putSpecialty(@Body request: UpdateUserSpecialtyRequest)

    /**
     * Retrofit repeats the parameter once for each array element, so ids 3 and 7 become
     * state_ids[]=3&state_ids[]=7, and an empty array adds no parameter at all.
     */
    @GET("/credentialing/api/v2/localized_specialties")
    suspend fun getStateSpecialties(@Query("state_ids[]") stateIds: Array<Int>): LocalizedSpecialtiesResponseDto

    /**
     * Despite their names, this method and putNotLicensedSpecialty send POST, not PUT, to sibling
     * paths under account/specialty.
     */
    @POST("/credentialing/api/v2/account/specialty/unlisted")
    suspend fun putNotListedSpecialty(@Body request: UpdateUserSpecialtyNotListedRequest)

    @POST("/credentialing/api/v2/account/specialty/future")
    suspend fun putNotLicensedSpecialty(@Body request: UpdateUserSpecialtyNotLicensedRequest)

    @PUT("/credentialing/api/v2/account/orientation_packet/{uuid}/accept")
    suspend fun acceptOrientationPacket(@Path("uuid") uuid: String)

}
