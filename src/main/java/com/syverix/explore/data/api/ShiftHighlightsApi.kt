package com.syverix.explore.data.api

import com.syverix.coredata.model.shift.DatedShiftCollectionsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * A null isVms or facilityIds is left out of the query. Each facility id repeats the
 * facility_ids[] key.
 */
interface ShiftHighlightsApi {

    /**
     * The open shifts highlighted for the clinician, one collection per day. [filters] values are
     * already query text (a list holds its items joined with the repeated key) and go unencoded.
     */
    @GET("/api/v2/shifts/highlights")
    suspend fun getShiftHighlights(
        @Query("type") type: String,
        @Query("is_vms") isVms: Boolean?,
        @Query("facility_ids[]") facilityIds: List<Int>?,
        @QueryMap extraQueries: Map<String, String>,
        @QueryMap(encoded = true) filters: Map<String, String>,
    ): DatedShiftCollectionsResponseDto
}
