/*
 * Creates ProvideUserEmailUseCaseImpl by constructor injection. get fetches the AccountRepository
 * from its provider and passes it to the constructor, returning a new instance per call.
 */
package com.syverix.provider.identity;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;

import javax.inject.Provider;

public final class ProvideUserEmailUseCaseImpl_Factory implements Factory<ProvideUserEmailUseCaseImpl> {
  private Provider<AccountRepository> accountRepositoryProvider;

  public ProvideUserEmailUseCaseImpl_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Static form with no null check, because a constructor result cannot be null.
   */
  public static ProvideUserEmailUseCaseImpl newInstance(AccountRepository accountRepository) {
    return new ProvideUserEmailUseCaseImpl(accountRepository);
  }

  @Override
  public ProvideUserEmailUseCaseImpl get() {
    return newInstance(accountRepositoryProvider.get());
  }
}
