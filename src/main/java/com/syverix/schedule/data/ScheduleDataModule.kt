/*
 * Builds the schedule data layer by hand: the Retrofit-backed API, then the repository that wraps
 * it with the shift mapper.
 */
package com.syverix.schedule.data

import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.schedule.data.api.ScheduleApi
import com.syverix.schedule.data.repository.ScheduleRepositoryImpl
import com.syverix.schedule.domain.repository.ScheduleRepository
import retrofit2.Retrofit

object ScheduleDataModule {

    /**
     * Retrofit creates the implementation from the interface's annotations.
     */
    fun provideScheduleApi(retrofit: Retrofit): ScheduleApi = retrofit.create(ScheduleApi::class.java)

    fun provideScheduleRepository(scheduleApi: ScheduleApi, shiftMapper: ShiftMapper): ScheduleRepository =
        ScheduleRepositoryImpl(scheduleApi, shiftMapper)
}
