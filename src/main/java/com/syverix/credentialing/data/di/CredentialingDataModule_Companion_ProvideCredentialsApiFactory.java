/*
 * Supplies CredentialsApi to Dagger by asking the stored provider for a Retrofit on each get call
 * and building the API through the module companion's credentialsApi method.
 */
package com.syverix.credentialing.data.di;

import com.syverix.credentialing.data.api.CredentialsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CredentialingDataModule_Companion_ProvideCredentialsApiFactory implements Factory<CredentialsApi> {
  private Provider<Retrofit> retrofitProvider;

  public CredentialingDataModule_Companion_ProvideCredentialsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CredentialsApi get() {
    return provideCredentialsApi(retrofitProvider.get());
  }

  public static CredentialsApi provideCredentialsApi(Retrofit retrofit) {
    // If the companion method returns null, this throws a NullPointerException instead of handing
    // null on for injection.
    return Preconditions.checkNotNullFromProvides(CredentialingDataModule.Companion.credentialsApi(retrofit));
  }
}
