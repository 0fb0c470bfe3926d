package com.syverix.schedule.data.api

import com.syverix.coredata.model.shift.DatedShiftCollectionsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The service behind the schedule repository. It receives dates as LocalDate.toString(), which is
 * the yyyy-MM-dd form the queries expect.
 */
interface ScheduleApi {

    /** The clinician's shifts, one collection per day from start_date to end_date (yyyy-MM-dd, inclusive). */
    @GET("/api/v2/shifts/dated")
    suspend fun getScheduledShifts(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): DatedShiftCollectionsResponseDto
}
