/*
 * Supplies EmrApi to Dagger: each get call fetches a Retrofit from the provider and delegates to
 * the companion's emrApi method.
 */
package com.syverix.credentialing.data.di;

import com.syverix.credentialing.data.api.EmrApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CredentialingDataModule_Companion_ProvideEmrApiFactory implements Factory<EmrApi> {
  private Provider<Retrofit> retrofitProvider;

  public CredentialingDataModule_Companion_ProvideEmrApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmrApi get() {
    return provideEmrApi(retrofitProvider.get());
  }

  /**
   * Because this method is static, a caller that already holds a Retrofit can build the API
   * without a provider; the result is null-checked before it is returned.
   */
  public static EmrApi provideEmrApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CredentialingDataModule.Companion.emrApi(retrofit));
  }
}
