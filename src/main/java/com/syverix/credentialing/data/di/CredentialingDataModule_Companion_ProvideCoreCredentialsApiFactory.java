/*
 * Supplies CoreCredentialsApi to Dagger: get pulls a Retrofit from the stored provider and passes
 * it to the module companion's coreCredentialsApi method.
 */
package com.syverix.credentialing.data.di;

import com.syverix.credentialing.data.api.CoreCredentialsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CredentialingDataModule_Companion_ProvideCoreCredentialsApiFactory implements Factory<CoreCredentialsApi> {
  private Provider<Retrofit> retrofitProvider;

  public CredentialingDataModule_Companion_ProvideCoreCredentialsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreCredentialsApi get() {
    return provideCoreCredentialsApi(retrofitProvider.get());
  }

  public static CoreCredentialsApi provideCoreCredentialsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null API never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(CredentialingDataModule.Companion.coreCredentialsApi(retrofit));
  }
}
