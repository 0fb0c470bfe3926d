/*
 * Fetches scheduled shifts for a date range from the API and maps the response into domain day
 * collections.
 */
package com.syverix.schedule.data.repository

import com.syverix.coredata.model.common.mapper.MetaDataMapper
import com.syverix.coredata.model.shift.mapper.DatedShiftCollectionMapper
import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.schedule.data.api.ScheduleApi
import com.syverix.schedule.domain.repository.ScheduleRepository
import java.time.LocalDate

class ScheduleRepositoryImpl(
    private val scheduleApi: ScheduleApi,
    shiftMapper: ShiftMapper,
) : ScheduleRepository {

    /**
     * Built once per repository from the given shift mapper and a new metadata mapper, then reused
     * for every call.
     */
    private val collectionMapper = DatedShiftCollectionMapper(shiftMapper, MetaDataMapper())

    /**
     * LocalDate.toString gives yyyy-MM-dd, the format the query takes; only the response's data is
     * mapped.
     */
    override suspend fun getScheduledShifts(startDate: LocalDate, endDate: LocalDate): List<DatedShiftCollection> =
        collectionMapper.mapDatedShiftCollections(scheduleApi.getScheduledShifts(startDate.toString(), endDate.toString()).data)
}
