/*
 * Declares the Retrofit endpoints for the discipline step of onboarding. Each call is a suspend
 * function that returns a NetworkResponse holding either the typed success body or ApiErrorData.
 * One GET asks how many shifts are available for a discipline and zip code. The POSTs record the
 * cases where that answer does not apply: an unsupported region or discipline, a student's
 * graduation, or a discipline missing from the list. POSTs declare a Unit body, so callers learn
 * only whether the call succeeded or failed.
 */
package com.syverix.profile.data.api

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.profile.data.model.discipline.AvailableShiftCountResponseDto
import com.syverix.profile.data.model.discipline.DisciplineUnsupportedRequestDto
import com.syverix.profile.data.model.discipline.notlisted.DisciplineNotInHealthcareRequest
import com.syverix.profile.data.model.discipline.notlisted.DisciplineNotListedHealthcareProfessionalRequest
import com.syverix.profile.data.model.discipline.studentflow.SaveStudentGraduationDataRequestDto
import com.syverix.profile.data.model.discipline.studentflow.SaveStudentNotListedDataRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ExcludeFromJacocoGeneratedReport
interface DisciplineApi {

    /**
     * Both arguments go into the query string, for example discipline_id=5&zip=12345; zipCode is
     * sent exactly as given.
     */
    @GET("onboarding/api/v1/shift/available_shift_count")
    suspend fun getAvailableShiftCount(
        @Query("discipline_id") disciplineId: Long,
        @Query("zip") zipCode: String,
    ): NetworkResponse<AvailableShiftCountResponseDto, ApiErrorData>

    /**
     * Takes the same body type as saveDisciplineNotAvailableInAreaData, so only the chosen method
     * decides which case the server records.
     */
    @POST("onboarding/api/v1/zip_code/not_supported")
    suspend fun saveRegionNotSupportedData(
        @Body request: DisciplineUnsupportedRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    @POST("onboarding/api/v1/discipline/not_supported_in_region")
    suspend fun saveDisciplineNotAvailableInAreaData(
        @Body request: DisciplineUnsupportedRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * The body carries the graduation date as a plain string, so its format depends on the caller.
     */
    @POST("onboarding/api/v1/discipline/student")
    suspend fun saveStudentGraduationData(
        @Body request: SaveStudentGraduationDataRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    @POST("onboarding/api/v1/discipline/student/unsupported_discipline")
    suspend fun saveStudentNotListedData(
        @Body request: SaveStudentNotListedDataRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Sends free-text discipline data, not a discipline id, for a healthcare professional whose
     * discipline is not listed.
     */
    @POST("onboarding/api/v1/discipline/not_listed/discipline_not_listed")
    suspend fun sendDisciplineNotListed(
        @Body request: DisciplineNotListedHealthcareProfessionalRequest
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * This is the not-listed branch for someone outside healthcare, kept apart from
     * sendDisciplineNotListed by its path.
     */
    @POST("onboarding/api/v1/discipline/not_listed/not_in_healthcare")
    suspend fun sendDisciplineNotListedNotInHealthcare(
        @Body request: DisciplineNotInHealthcareRequest
    ): NetworkResponse<Unit, ApiErrorData>
}
