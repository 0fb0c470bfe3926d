/*
 * Supplies CoreShiftsApi from a Retrofit instance through the ProviderCoreModule companion's
 * provideCoreShiftsApi.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.data.networking.api.shift.CoreShiftsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProviderCoreModule_Companion_ProvideCoreShiftsApiFactory implements Factory<CoreShiftsApi> {
  private Provider<Retrofit> retrofitProvider;

  public ProviderCoreModule_Companion_ProvideCoreShiftsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call pulls Retrofit from its provider and delegates. This factory holds no cached API.
   */
  @Override
  public CoreShiftsApi get() {
    return provideCoreShiftsApi(retrofitProvider.get());
  }

  /**
   * A null API from the module is turned into a NullPointerException.
   */
  public static CoreShiftsApi provideCoreShiftsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideCoreShiftsApi(retrofit));
  }
}
