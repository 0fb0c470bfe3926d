/*
 * Declares Retrofit endpoints for the user's skills, each skill's experience entries and the
 * primary skill. Experience calls always take the skill id as well as any experience id as path
 * segments, so an entry is addressed under its skill. getSkills and addSkill return the DTO
 * directly and throw on HTTP errors. The other methods wrap their result in NetworkResponse with
 * ApiErrorData.
 */
package com.syverix.credentialing.data.api

import com.syverix.coredata.model.common.skill.SkillResponseDto
import com.syverix.coredata.model.common.skill.SkillsResponseDto
import com.syverix.credentialing.data.model.skill.UpdateSkillRequestDto
import com.syverix.credentialing.data.model.skill.UpdateSkillsRequestDto
import com.syverix.credentialing.data.model.skill.experience.UpdateSkillExperienceRequestDto
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@ExcludeFromJacocoGeneratedReport
internal interface SkillsApi {

    @GET("/credentialing/api/v2/user/skills")
    suspend fun getSkills(): SkillsResponseDto

    /**
     * PUT sends many skills in one request and POST below sends one, both to the same collection
     * path; both answer with a SkillsResponseDto.
     */
    @PUT("/credentialing/api/v2/user/skills")
    suspend fun updateSkills(@Body request: UpdateSkillsRequestDto): NetworkResponse<SkillsResponseDto, ApiErrorData>

    @POST("/credentialing/api/v2/user/skills")
    suspend fun addSkill(@Body request: UpdateSkillRequestDto): SkillsResponseDto

    /**
     * The experience body type is shared with updateSingleSkillExperience; adding posts to the
     * collection, while updating targets one experienceId.
     */
    @POST("/credentialing/api/v2/user/skills/{skillId}/experience")
    suspend fun addSkillExperiences(
        @Path("skillId") skillId: Int,
        @Body request: UpdateSkillExperienceRequestDto,
    ) : NetworkResponse<Unit, ApiErrorData>

    @PUT("/credentialing/api/v2/user/skills/{skillId}/experience/{experienceId}")
    suspend fun updateSingleSkillExperience(
        @Path("skillId") skillId: Int,
        @Path("experienceId") experienceId: Int,
        @Body request: UpdateSkillExperienceRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    @DELETE("/credentialing/api/v2/user/skills/{skillId}")
    suspend fun deleteSkill(@Path("skillId") skillId: Int): NetworkResponse<SkillsResponseDto, ApiErrorData>

    @GET("/credentialing/api/v2/user/skills/{skillId}")
    suspend fun getSkillDetails(@Path("skillId") skillId: Int): NetworkResponse<SkillResponseDto, ApiErrorData>

    @DELETE("/credentialing/api/v2/user/skills/{skillId}/experience/{experienceId}")
    suspend fun deleteSkillExperience(@Path("skillId") skillId: Int, @Path("experienceId") experienceId: Int): NetworkResponse<Unit, ApiErrorData>

    /**
     * The primary skill is set by a PUT carrying a skill request and cleared by a DELETE to the
     * same path, which needs no skill id.
     */
    @DELETE("/credentialing/api/v2/user/skills/primary")
    suspend fun unsetPrimarySkill(): NetworkResponse<Unit, ApiErrorData>

    @PUT("/credentialing/api/v2/user/skills/primary")
    suspend fun setPrimarySkill(@Body request: UpdateSkillRequestDto): NetworkResponse<Unit, ApiErrorData>

}
