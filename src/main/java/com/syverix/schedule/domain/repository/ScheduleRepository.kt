package com.syverix.schedule.domain.repository

import com.syverix.coredomain.model.shift.DatedShiftCollection
import java.time.LocalDate

/**
 * The domain side of the schedule. Dates stay LocalDate here; only the data layer turns them into
 * strings.
 */
interface ScheduleRepository {

    /** One collection per day from [startDate] to [endDate], inclusive. */
    suspend fun getScheduledShifts(startDate: LocalDate, endDate: LocalDate): List<DatedShiftCollection>
}
