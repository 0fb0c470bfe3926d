/*
 * Supplies CoreMiscApi by passing a Retrofit instance to the ProviderCoreModule companion and
 * null-checking the result.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.data.networking.api.misc.CoreMiscApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProviderCoreModule_Companion_ProvideCoreMiscApiFactory implements Factory<CoreMiscApi> {
  private Provider<Retrofit> retrofitProvider;

  public ProviderCoreModule_Companion_ProvideCoreMiscApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit on every call. This factory stores no API instance, so any reuse has to come
   * from the module method.
   */
  @Override
  public CoreMiscApi get() {
    return provideCoreMiscApi(retrofitProvider.get());
  }

  public static CoreMiscApi provideCoreMiscApi(Retrofit retrofit) {
    // A null API raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideCoreMiscApi(retrofit));
  }
}
