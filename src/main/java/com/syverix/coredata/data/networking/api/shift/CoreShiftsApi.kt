package com.syverix.coredata.data.networking.api.shift

import com.syverix.coredata.model.shift.DatedShiftCollectionsResponseDto
import com.syverix.coredata.model.shift.ShiftResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both calls return the body directly, so a failed request throws instead of yielding a
 * NetworkResponse.
 */
interface CoreShiftsApi {

    /** The signed-in clinician's shifts, one collection per day from start_date to end_date (yyyy-MM-dd, inclusive). */
    @GET("/api/v2/shifts/dated")
    suspend fun getDatedShiftCollections(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): DatedShiftCollectionsResponseDto

    /** One of the signed-in clinician's shifts. */
    @GET("/api/v2/shifts/{shift_id}")
    suspend fun getShift(@Path("shift_id") shiftId: String): ShiftResponseDto
}
