/*
 * Builds GetAccountInfoProgressUseCase with an AccountRepository supplied by a provider that is
 * stored at construction and queried on each get.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;

import javax.inject.Provider;

public final class GetAccountInfoProgressUseCase_Factory implements Factory<GetAccountInfoProgressUseCase> {
  private Provider<AccountRepository> accountRepositoryProvider;

  public GetAccountInfoProgressUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetAccountInfoProgressUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  /**
   * Direct construction path that takes a ready AccountRepository with no provider lookup. get
   * uses it after resolving the provider.
   */
  public static GetAccountInfoProgressUseCase newInstance(AccountRepository accountRepository) {
    return new GetAccountInfoProgressUseCase(accountRepository);
  }
}
