/*
 * Supplies an AccountApi binding by passing Retrofit to the companion's provideAccountService and
 * null-checking the result.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.data.networking.api.account.AccountApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProviderCoreModule_Companion_ProvideAccountServiceFactory implements Factory<AccountApi> {
  private Provider<Retrofit> retrofitProvider;

  public ProviderCoreModule_Companion_ProvideAccountServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The bound type is AccountApi even though the method is named provideAccountService, so
   * injection sites ask for AccountApi.
   */
  @Override
  public AccountApi get() {
    return provideAccountService(retrofitProvider.get());
  }

  /**
   * A null from the module method becomes a NullPointerException here rather than spreading
   * further.
   */
  public static AccountApi provideAccountService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAccountService(retrofit));
  }
}
