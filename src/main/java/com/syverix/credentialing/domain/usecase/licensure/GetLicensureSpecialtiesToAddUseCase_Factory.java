/*
 * Builds GetLicensureSpecialtiesToAddUseCase from two specialty use cases: one for the user's
 * specialty and one for the specialties available to the user. Both providers are kept from
 * construction and resolved in get(), user specialty first and then available specialties. The
 * static creator then calls the constructor.
 */
package com.syverix.credentialing.domain.usecase.licensure;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.specialty.GetUserAvailableSpecialtiesUseCase;
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase;

import javax.inject.Provider;

public final class GetLicensureSpecialtiesToAddUseCase_Factory implements Factory<GetLicensureSpecialtiesToAddUseCase> {
  /**
   * This is the same specialty use case type that
   * IsRegistrationJurisdictionFinishedUseCase_Factory injects.
   */
  private Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider;

  private Provider<GetUserAvailableSpecialtiesUseCase> getUserAvailableSpecialtiesUseCaseProvider;

  public GetLicensureSpecialtiesToAddUseCase_Factory(Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider, Provider<GetUserAvailableSpecialtiesUseCase> getUserAvailableSpecialtiesUseCaseProvider) {
    this.getUserSpecialtyUseCaseProvider = getUserSpecialtyUseCaseProvider;
    this.getUserAvailableSpecialtiesUseCaseProvider = getUserAvailableSpecialtiesUseCaseProvider;
  }

  @Override
  public GetLicensureSpecialtiesToAddUseCase get() {
    return newGetLicensureSpecialtiesToAddUseCase(getUserSpecialtyUseCaseProvider.get(), getUserAvailableSpecialtiesUseCaseProvider.get());
  }

  /**
   * Arguments follow the constructor's order. The two parameter types differ, so a swap is caught
   * at compile time.
   */
  public static GetLicensureSpecialtiesToAddUseCase newGetLicensureSpecialtiesToAddUseCase(
      GetUserSpecialtyUseCase getUserSpecialtyUseCase,
      GetUserAvailableSpecialtiesUseCase getUserAvailableSpecialtiesUseCase) {
    return new GetLicensureSpecialtiesToAddUseCase(getUserSpecialtyUseCase, getUserAvailableSpecialtiesUseCase);
  }
}
