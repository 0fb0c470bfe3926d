/*
 * Retrofit interface for reference lookups, street and zip code suggestions (by typed query or by
 * coordinates), and platform versions. Most calls return a DTO directly, so with Retrofit suspend
 * functions a failed request is thrown as an exception. Only getPlatformVersions wraps failures as
 * NetworkResponse values. Every path starts with a slash, so Retrofit resolves it from the host
 * root of the base URL and drops any base path.
 */
package com.syverix.coredata.data.networking.api.misc

import com.syverix.coredata.model.common.StatesResponseDto
import com.syverix.coredata.model.common.skill.SkillsResponseDto
import com.syverix.coredata.model.misc.AddressSuggestionsResponseDto
import com.syverix.coredata.model.versioning.PlatformVersionsDto
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Reference data (states, jurisdictions, skills), address lookups and the app versions the
 * backend supports.
 */
interface CoreMiscApi {

    /**
     * States and jurisdictions are both parsed as StatesResponseDto, so they share one response
     * shape.
     */
    @GET("/credentialing/api/v2/states")
    suspend fun getAvailableStates(): StatesResponseDto

    @GET("/credentialing/api/v2/jurisdictions")
    suspend fun getJurisdictions(): StatesResponseDto

    /**
     * Without a specialty id every skill is returned.
     */
    @GET("/credentialing/api/v2/skills")
    suspend fun getAvailableSkills(@Query("specialty_id") specialtyId: Long?): SkillsResponseDto

    /**
     * The typed text goes out as the query parameter, for example ?query=Main, and Retrofit
     * URL-encodes it.
     */
    @GET("/onboarding/api/v1/address_suggestions/street")
    suspend fun getStreetAddressSuggestions(@Query("query") query: String): AddressSuggestionsResponseDto

    /**
     * The nearby variant takes coordinates instead of text. Both values are sent as decimal query
     * parameters.
     */
    @GET("/onboarding/api/v1/address_suggestions/street/nearby")
    suspend fun getStreetAddressNearbySuggestions(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): AddressSuggestionsResponseDto

    @GET("/onboarding/api/v1/address_suggestions/zip_code")
    suspend fun getZipCodeSuggestions(@Query("query") query: String): AddressSuggestionsResponseDto

    @GET("/onboarding/api/v1/address_suggestions/zip_code/nearby")
    suspend fun getZipCodeNearbySuggestions(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): AddressSuggestionsResponseDto

    /**
     * Unlike the credentialing and onboarding calls above, this path has no service prefix.
     */
    @GET("/api/v1/platform_versions")
    suspend fun getPlatformVersions(
        @Query("app") app: String,
        @Query("platform") platform: String,
    ): NetworkResponse<PlatformVersionsDto, ApiErrorData>
}
