/*
 * Supplies a ScheduleRepository to the Dagger graph. Each get() call resolves a ScheduleApi and a
 * ShiftMapper from their providers and passes both to
 * ScheduleDataModule.INSTANCE.provideScheduleRepository.
 */
package com.syverix.schedule.data;

import com.syverix.coredata.model.shift.mapper.ShiftMapper;
import com.syverix.schedule.data.api.ScheduleApi;
import com.syverix.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleDataModule_ProvideScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private Provider<ScheduleApi> earningsApiProvider;

  private Provider<ShiftMapper> shiftMapperProvider;

  public ScheduleDataModule_ProvideScheduleRepositoryFactory(
      Provider<ScheduleApi> earningsApiProvider, Provider<ShiftMapper> shiftMapperProvider) {
    this.earningsApiProvider = earningsApiProvider;
    this.shiftMapperProvider = shiftMapperProvider;
  }

  @Override
  public ScheduleRepository get() {
    // Both providers are asked on every call, the API first and then the mapper, so each request
    // for a repository reaches the module method.
    return provideScheduleRepository(earningsApiProvider.get(), shiftMapperProvider.get());
  }

  public static ScheduleRepository provideScheduleRepository(ScheduleApi scheduleApi,
      ShiftMapper shiftMapper) {
    // If the module returns null, checkNotNullFromProvides throws instead of handing null on.
    return Preconditions.checkNotNullFromProvides(ScheduleDataModule.INSTANCE.provideScheduleRepository(scheduleApi, shiftMapper));
  }
}
