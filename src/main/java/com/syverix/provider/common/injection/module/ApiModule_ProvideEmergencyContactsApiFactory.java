/*
 * Supplies an EmergencyContactsApi to Dagger by handing a Retrofit instance to the ApiModule
 * provide method and rejecting a null result.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEmergencyContactsApiFactory implements Factory<EmergencyContactsApi> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEmergencyContactsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmergencyContactsApi get() {
    return provideEmergencyContactsApi(retrofitProvider.get());
  }

  /**
   * Delegates to the ApiModule singleton. checkNotNullFromProvides throws a NullPointerException
   * if that method returns null, so consumers never receive a null API.
   */
  public static EmergencyContactsApi provideEmergencyContactsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEmergencyContactsApi(retrofit));
  }
}
