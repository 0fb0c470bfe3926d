/*
 * Supplies DisciplineApi by passing a Retrofit instance to
 * ProfileDataModule.Companion.provideDisciplineApi. get pulls Retrofit from its provider on each
 * call and calls the module method again every time; this factory caches nothing.
 */
package com.syverix.profile.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.syverix.profile.data.api.DisciplineApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileDataModule_Companion_ProvideDisciplineApiFactory implements Factory {
  private Provider<Retrofit> retrofitProvider;

  public ProfileDataModule_Companion_ProvideDisciplineApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DisciplineApi get() {
    return provideDisciplineApi(retrofitProvider.get());
  }

  /**
   * Static, so callers holding a Retrofit can get the API without a provider; a null result from
   * the module method causes an exception here.
   */
  public static DisciplineApi provideDisciplineApi(Retrofit retrofit) {
    // The created API passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(ProfileDataModule.Companion.provideDisciplineApi(retrofit));
  }
}
