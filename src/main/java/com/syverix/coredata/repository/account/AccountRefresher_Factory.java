/*
 * Builds an AccountRefresher from three providers held since construction: an account repository,
 * an account cache and an AccountDtoCache. Each get call asks every provider for a value and
 * passes the values, in that order, to newInstance, which calls the constructor.
 */
package com.syverix.coredata.repository.account;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;

import javax.inject.Provider;

public final class AccountRefresher_Factory implements Factory<AccountRefresher> {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<AccountCache> accountCacheProvider;

  private Provider<AccountDtoCache> accountDtoCacheProvider;

  public AccountRefresher_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<AccountCache> accountCacheProvider, Provider<AccountDtoCache> accountDtoCacheProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.accountDtoCacheProvider = accountDtoCacheProvider;
  }

  @Override
  public AccountRefresher get() {
    // Providers are resolved on each call, so whether instances are shared depends on how each
    // binding is scoped.
    return newInstance(accountRepositoryProvider.get(), accountCacheProvider.get(), accountDtoCacheProvider.get());
  }

  public static AccountRefresher newInstance(AccountRepository accountRepository,
      AccountCache accountCache, AccountDtoCache accountDtoCache) {
    return new AccountRefresher(accountRepository, accountCache, accountDtoCache);
  }
}
