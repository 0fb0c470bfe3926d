/*
 * Holds the shift-related services shared across the app: schedule, earnings and the core shifts
 * API, plus pass-through accessors for services the singleton component already owns. The
 * pass-through getters read app on every access. Each by-lazy value is built on first use and then
 * reused, so one ProviderSingletonComponent gets one earnings repository, one schedule repository
 * and so on. Several lazy values pull in others when first read; for example, reading
 * scheduleRepository first builds scheduleApi and shiftMapper.
 */
package com.syverix.provider.di

import com.syverix.analytics.AnalyticsManager
import com.syverix.coredata.model.common.mapper.AddressMapper
import com.syverix.coredata.model.common.mapper.FacilityMapper_Factory
import com.syverix.coredata.model.common.mapper.FacilityTypeMapper_Factory
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.model.shift.mapper.FacilityFeatureFlagsMapper_Factory
import com.syverix.coredata.model.shift.mapper.FacilitySettingsMapper_Factory
import com.syverix.coredata.model.shift.mapper.ManualReviewMapper
import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.coredata.model.shift.mapper.WorkRecordTypeMapper
import com.syverix.coredata.data.networking.api.shift.CoreShiftsApi
import com.syverix.earnings.EarningsConsolidator
import com.syverix.earnings.data.api.EarningsApi
import com.syverix.earnings.data.model.mapper.EarningsMapper
import com.syverix.earnings.data.repository.EarningsRepositoryImpl
import com.syverix.earnings.deeplink.EarningsDeeplinkRouting
import com.syverix.earnings.domain.repository.EarningsRepository
import com.syverix.earnings.domain.usecase.GetFeesAndDeductionsInfoUseCase
import com.syverix.experimentation.domain.Experimentation
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideCoreShiftsApiFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideEarningsConsolidatorFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideEarningsMapperFactory
import com.syverix.schedule.data.ScheduleDataModule_ProvideScheduleApiFactory
import com.syverix.schedule.data.ScheduleDataModule_ProvideScheduleRepositoryFactory
import com.syverix.schedule.data.api.ScheduleApi
import com.syverix.schedule.domain.repository.ScheduleRepository
import com.syverix.toast.ToastBroadcastSource

/** App-wide bindings of the shared core pieces and the shift screens (schedule, explore, earnings), held once by [ProviderSingletonComponent]. */
class ShiftBindings(private val app: ProviderSingletonComponent) {

    /**
     * These getters cache nothing, so they always return whatever the singleton component returns
     * at the time of the call.
     */
    val dispatcherProvider: DispatcherProvider get() = app.dispatcherProvider
    val stringsResource: StringsResource get() = app.stringsResource
    val toastBroadcastSource: ToastBroadcastSource get() = app.toastBroadcastSource
    val experimentation: Experimentation get() = app.experimentation
    val analyticsManager: AnalyticsManager get() = app.analyticsManager

    /**
     * All three API objects, this one, earningsApi and scheduleApi, are made from app.retrofit
     * when they are first read.
     */
    val coreShiftsApi: CoreShiftsApi by lazy { ProviderCoreModule_Companion_ProvideCoreShiftsApiFactory.provideCoreShiftsApi(app.retrofit) }

    val earningsApi: EarningsApi by lazy { app.retrofit.create(EarningsApi::class.java) }
    val earningsMapper: EarningsMapper by lazy { ProviderCoreModule_Companion_ProvideEarningsMapperFactory.provideEarningsMapper() }
    val earningsConsolidator: EarningsConsolidator by lazy {
        ProviderCoreModule_Companion_ProvideEarningsConsolidatorFactory.provideEarningsConsolidator()
    }
    /**
     * Reading this forces earningsApi and earningsMapper to be built first. The use case below
     * takes this same repository instance, so the fees information and the earnings data share one
     * repository.
     */
    val earningsRepository: EarningsRepository by lazy { EarningsRepositoryImpl(earningsApi, earningsMapper) }
    val getFeesAndDeductionsInfoUseCase: GetFeesAndDeductionsInfoUseCase by lazy { GetFeesAndDeductionsInfoUseCase(earningsRepository) }
    val earningsDeeplinkRouting: EarningsDeeplinkRouting by lazy { EarningsDeeplinkRouting() }

    /**
     * The whole mapper tree is built at once on first use. The facility, address, state,
     * work-record, feature-flag, settings and manual-review mappers are new instances made inside
     * this block and handed to this ShiftMapper.
     */
    val shiftMapper: ShiftMapper by lazy {
        ShiftMapper(
            FacilityMapper_Factory.newInstance(
                AddressMapper(StateMapper()), WorkRecordTypeMapper(), FacilityFeatureFlagsMapper_Factory.newInstance(),
                FacilitySettingsMapper_Factory.newInstance(ManualReviewMapper())
            ),
            FacilityTypeMapper_Factory.newInstance(), SkillMapper(), SpecialtyMapper()
        )
    }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * ScheduleApi.
     */
    val scheduleApi: ScheduleApi by lazy { ScheduleDataModule_ProvideScheduleApiFactory.provideScheduleApi(app.retrofit) }
    val scheduleRepository: ScheduleRepository by lazy {
        ScheduleDataModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(scheduleApi, shiftMapper)
    }
}
