/*
 * Creates IsRegistrationLicensureFinishedUseCase objects holding an AccountRepository from the
 * core domain layer. The repository is resolved from a stored provider each time get runs.
 */
package com.syverix.profile.domain.usecase.licensure;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;

import javax.inject.Provider;

public final class IsRegistrationLicensureFinishedUseCase_Factory implements Factory {
  private Provider<AccountRepository> accountRepositoryProvider;

  public IsRegistrationLicensureFinishedUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IsRegistrationLicensureFinishedUseCase get() {
    return newIsRegistrationLicensureFinishedUseCase(accountRepositoryProvider.get());
  }

  /**
   * Takes the repository itself rather than a provider, so it can build the use case without the
   * factory.
   */
  public static IsRegistrationLicensureFinishedUseCase newIsRegistrationLicensureFinishedUseCase(
      AccountRepository accountRepository) {
    return new IsRegistrationLicensureFinishedUseCase(accountRepository);
  }
}
