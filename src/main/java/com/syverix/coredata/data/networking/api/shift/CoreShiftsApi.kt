package com.syverix.coredata.data.networking.api.shift

import com.syverix.coredata.model.shift.DatedShiftCollectionsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

interface CoreShiftsApi {

    /** The signed-in clinician's shifts, one collection per day from start_date to end_date (yyyy-MM-dd, inclusive). */
    @GET("/api/v2/shifts/dated")
    suspend fun getDatedShiftCollections(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): DatedShiftCollectionsResponseDto
}
