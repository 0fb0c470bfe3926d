/*
 * Supplies a ScheduleApi to the Dagger graph. Each get() call pulls a Retrofit from the injected
 * provider and hands it to ScheduleDataModule.INSTANCE.provideScheduleApi. Nothing is cached here.
 */
package com.syverix.schedule.data;

import com.syverix.schedule.data.api.ScheduleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScheduleDataModule_ProvideScheduleApiFactory implements Factory<ScheduleApi> {
  private Provider<Retrofit> retrofitProvider;

  public ScheduleDataModule_ProvideScheduleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleApi get() {
    return provideScheduleApi(retrofitProvider.get());
  }

  public static ScheduleDataModule_ProvideScheduleApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ScheduleDataModule_ProvideScheduleApiFactory(retrofitProvider);
  }

  public static ScheduleApi provideScheduleApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null ScheduleApi.
    return Preconditions.checkNotNullFromProvides(ScheduleDataModule.INSTANCE.provideScheduleApi(retrofit));
  }
}
