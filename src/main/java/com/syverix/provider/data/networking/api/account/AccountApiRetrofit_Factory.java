/*
 * Builds AccountApiRetrofit by constructor injection. get resolves the AccountService from its
 * provider and passes it straight to the constructor, so each call yields a new instance.
 */
package com.syverix.provider.data.networking.api.account;

import dagger.internal.Factory;

import com.syverix.provider.data.networking.api.integration.ProviderService;

import javax.inject.Provider;

public final class AccountApiRetrofit_Factory implements Factory<AccountApiRetrofit> {
  private Provider<ProviderService.AccountService> accountServiceProvider;

  public AccountApiRetrofit_Factory(Provider<ProviderService.AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Calls the constructor directly. Unlike the module-backed factories, it applies no null check
   * to the result.
   */
  public static AccountApiRetrofit newInstance(ProviderService.AccountService accountService) {
    return new AccountApiRetrofit(accountService);
  }

  @Override
  public AccountApiRetrofit get() {
    return newInstance(accountServiceProvider.get());
  }
}
