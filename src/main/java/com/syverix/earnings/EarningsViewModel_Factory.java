/*
 * Builds EarningsViewModel from an account repository, an earnings repository and an
 * EarningsConsolidator, each supplied through a Provider. create stores the three providers
 * without resolving them. get() resolves all three and delegates to newInstance, which holds the
 * one constructor call here. A change to the constructor's parameters therefore needs matching
 * changes in get() and in both static methods.
 */
package com.syverix.earnings;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.earnings.domain.repository.EarningsRepository;

import javax.inject.Provider;

public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<EarningsRepository> earningsRepositoryProvider;

  private Provider<EarningsConsolidator> earningsConsolidatorProvider;

  public EarningsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<EarningsConsolidator> earningsConsolidatorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.earningsConsolidatorProvider = earningsConsolidatorProvider;
  }

  public static EarningsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<EarningsConsolidator> earningsConsolidatorProvider) {
    return new EarningsViewModel_Factory(accountRepositoryProvider, earningsRepositoryProvider, earningsConsolidatorProvider);
  }

  @Override
  public EarningsViewModel get() {
    // Resolution happens on every call, so two get() calls return two distinct view models.
    return newInstance(accountRepositoryProvider.get(), earningsRepositoryProvider.get(), earningsConsolidatorProvider.get());
  }

  public static EarningsViewModel newInstance(AccountRepository accountRepository,
      EarningsRepository earningsRepository, EarningsConsolidator earningsConsolidator) {
    return new EarningsViewModel(accountRepository, earningsRepository, earningsConsolidator);
  }
}
