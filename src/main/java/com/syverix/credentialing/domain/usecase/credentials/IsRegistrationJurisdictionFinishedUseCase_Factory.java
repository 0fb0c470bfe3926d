/*
 * Builds IsRegistrationJurisdictionFinishedUseCase from two other use cases, one reading the
 * user's specialty and one reading the user's states. The factory holds providers for both and
 * resolves them only when get() is called, specialty first and then states. The results are passed
 * to the static creator.
 */
package com.syverix.credentialing.domain.usecase.credentials;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase;
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase;

import javax.inject.Provider;

public final class IsRegistrationJurisdictionFinishedUseCase_Factory implements Factory<IsRegistrationJurisdictionFinishedUseCase> {
  private Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider;

  private Provider<GetUserStatesUseCase> getUserStatesUseCaseProvider;

  public IsRegistrationJurisdictionFinishedUseCase_Factory(Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider, Provider<GetUserStatesUseCase> getUserStatesUseCaseProvider) {
    this.getUserSpecialtyUseCaseProvider = getUserSpecialtyUseCaseProvider;
    this.getUserStatesUseCaseProvider = getUserStatesUseCaseProvider;
  }

  @Override
  public IsRegistrationJurisdictionFinishedUseCase get() {
    return newIsRegistrationJurisdictionFinishedUseCase(getUserSpecialtyUseCaseProvider.get(), getUserStatesUseCaseProvider.get());
  }

  /**
   * Argument order matches the use case constructor: the specialty use case, then the states use
   * case. The two types differ, so swapping them fails to compile.
   */
  public static IsRegistrationJurisdictionFinishedUseCase newIsRegistrationJurisdictionFinishedUseCase(
      GetUserSpecialtyUseCase getUserSpecialtyUseCase,
      GetUserStatesUseCase getUserStatesUseCase) {
    return new IsRegistrationJurisdictionFinishedUseCase(getUserSpecialtyUseCase, getUserStatesUseCase);
  }
}
