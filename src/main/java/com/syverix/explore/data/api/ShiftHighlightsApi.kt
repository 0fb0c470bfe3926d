/*
 * Declares the Retrofit GET endpoint for highlighted shifts. The caller passes a full relative URL
 * built from PATH, and Retrofit appends the typed parameters and the query map to it.
 */
package com.syverix.explore.data.api

import com.syverix.coredata.model.shift.DatedShiftCollectionsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ShiftHighlightsApi {

    /**
     * The open shifts highlighted for the clinician, one collection per day. [url] is [PATH] with the
     * search's filters already appended as query text (a list repeats its key), so they go unencoded.
     */
    @GET
    suspend fun getShiftHighlights(
        @Url url: String,
        @Query("type") type: String,
        @Query("is_vms") isVms: Boolean?,
        @Query("facility_ids[]") facilityIds: List<Int>?,
        @QueryMap extraQueries: Map<String, String>,
    ): DatedShiftCollectionsResponseDto

    companion object {
        const val PATH = "/api/v2/shifts/highlights"
    }
}
