/*
 * Supplies SkillsApi to Dagger, turning the Retrofit from the stored provider into the API through
 * the module companion's skillsApi method on every get call.
 */
package com.syverix.credentialing.data.di;

import com.syverix.credentialing.data.api.SkillsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CredentialingDataModule_Companion_ProvideSkillsApiFactory implements Factory<SkillsApi> {
  private Provider<Retrofit> retrofitProvider;

  public CredentialingDataModule_Companion_ProvideSkillsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillsApi get() {
    return provideSkillsApi(retrofitProvider.get());
  }

  public static SkillsApi provideSkillsApi(Retrofit retrofit) {
    // Throws a NullPointerException when the companion's skillsApi returns null, rather than
    // returning that null.
    return Preconditions.checkNotNullFromProvides(CredentialingDataModule.Companion.skillsApi(retrofit));
  }
}
