package com.syverix.profile.domain.usecase.licensure;

import cj.g_2;

import com.syverix.coredomain.repository.AccountRepository;

import ej.a_2;

/**
 * Builds IsRegistrationLicensureFinishedUseCase around an AccountRepository.
 */
public final class IsRegistrationLicensureFinishedUseCase_Factory implements g_2 {
  private a_2<AccountRepository> accountRepositoryProvider;

  @Override
  public IsRegistrationLicensureFinishedUseCase get() {
    // The account repository provider is read on every call, so each call yields a new instance.
    return newIsRegistrationLicensureFinishedUseCase(accountRepositoryProvider.get());
  }

  public static IsRegistrationLicensureFinishedUseCase newIsRegistrationLicensureFinishedUseCase(
      AccountRepository accountRepository) {
    return new IsRegistrationLicensureFinishedUseCase(accountRepository);
  }
}
