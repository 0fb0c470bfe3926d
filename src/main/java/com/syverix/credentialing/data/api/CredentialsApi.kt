/*
 * Declares Retrofit endpoints for credential documents, licensure, W9 data and the OAI opt-in
 * flow. Several calls take their URL at call time through @Url, which may be absolute or relative
 * to the base URL, so the caller chooses where the document, credential request or file lives.
 * Bodies are either request objects serialized by Retrofit's converter or multipart parts built by
 * the caller. NetworkResponse results carry ApiErrorData, and the other methods throw on
 * unsuccessful responses.
 */
package com.syverix.credentialing.data.api

import com.syverix.coredata.data.networking.api.account.response.AccountResponse
import com.syverix.credentialing.data.model.documents.GetDocumentResponseDto
import com.syverix.credentialing.data.model.hepb.HepBStatusRequest
import com.syverix.credentialing.data.model.licensure.LicensureInfoDto
import com.syverix.credentialing.data.model.licensure.PutLicenseValidationDataRequest
import com.syverix.credentialing.data.model.oai.GetOAISKPolicyResponseDto
import com.syverix.credentialing.data.model.oai.GetThirdPartyOAIResponseDto
import com.syverix.credentialing.data.model.oai.UpdateOAIOptInRequest
import com.syverix.credentialing.data.model.oai.UpdateOAIStartedAtRequest
import com.syverix.credentialing.data.model.w9.PutW9DataRequest
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

@ExcludeFromJacocoGeneratedReport
internal interface CredentialsApi {

    /**
     * Each part goes out exactly as built, so its form name and content type must already be set
     * on it; definitionId only fills the path.
     */
    @Multipart
    @POST("/credentialing/api/v2/account/credentials/document/{definitionId}")
    suspend fun uploadDocumentFiles(
        @Path("definitionId") documentDefinitionId: String,
        @Part attachments: List<MultipartBody.Part>,
    ): NetworkResponse<Unit, ApiErrorData>

    @GET
    suspend fun getDocument(@Url url: String): GetDocumentResponseDto

    @POST
    suspend fun requestCredential(@Url url: String)

    @POST
    suspend fun requestCredential(@Url url: String, @Body request: HepBStatusRequest)

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    @GET("/credentialing/api/v2/account/credentials/licensure")
    suspend fun getLicensure(): List<LicensureInfoDto>

    @GET("/credentialing/api/v2/account/oai_policy")
    suspend fun getOaiSkPolicyText(): GetOAISKPolicyResponseDto

    @POST("/credentialing/api/v2/account/oai_policy")
    suspend fun sendOaiEmailToUser()

    @GET("/credentialing/api/v2/account/oai_document")
    suspend fun getThirdPartyOAI(): NetworkResponse<GetThirdPartyOAIResponseDto, ApiErrorData>

    @PUT("/credentialing/api/v3/account/w9")
    suspend fun updateW9Data(@Body request: PutW9DataRequest)

    @PUT("/credentialing/api/v2/account/oai_opt_in")
    suspend fun updateOAIOptIn(@Body request: UpdateOAIOptInRequest): NetworkResponse<AccountResponse, ApiErrorData>

    @PUT("/credentialing/api/v2/account/oai_started_at")
    suspend fun updateOAIStartedAt(@Body request: UpdateOAIStartedAtRequest): NetworkResponse<AccountResponse, ApiErrorData>

    /**
     * Uses the same path as updateOAIOptIn, but sends a multipart POST of caller-built parts
     * instead of a PUT with a request object.
     */
    @Multipart
    @POST("/credentialing/api/v2/account/oai_opt_in")
    suspend fun submitOai(@Part attachments: List<MultipartBody.Part>)

    @PUT("/credentialing/api/v2/account/credentials/licensure/validation_data")
    suspend fun updateLicenseValidationData(@Body request: PutLicenseValidationDataRequest): NetworkResponse<Unit, ApiErrorData>

}
