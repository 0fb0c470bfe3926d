/*
 * Supplies UserDisciplineApi to Dagger: get resolves a Retrofit from the provider, then the static
 * method builds the API with the companion's userDisciplineApi and null-checks it.
 */
package com.syverix.credentialing.data.di;

import com.syverix.credentialing.data.api.UserDisciplineApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CredentialingDataModule_Companion_ProvideUserDisciplineApiFactory implements Factory<UserDisciplineApi> {
  private Provider<Retrofit> retrofitProvider;

  public CredentialingDataModule_Companion_ProvideUserDisciplineApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDisciplineApi get() {
    // The provider is asked again on every call, so whether the same Retrofit is reused depends on
    // how that provider is bound.
    return provideUserDisciplineApi(retrofitProvider.get());
  }

  public static UserDisciplineApi provideUserDisciplineApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CredentialingDataModule.Companion.userDisciplineApi(retrofit));
  }
}
