/*
 * Builds GetLicensureByIdUseCase on top of GetLicensuresUseCase. get() resolves that use case from
 * its provider and wraps it through the static creator, so each call gives a new by-id use case.
 */
package com.syverix.credentialing.domain.usecase.licensure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLicensureByIdUseCase_Factory implements Factory<GetLicensureByIdUseCase> {
  private Provider<GetLicensuresUseCase> getLicensuresUseCaseProvider;

  public GetLicensureByIdUseCase_Factory(Provider<GetLicensuresUseCase> getLicensuresUseCaseProvider) {
    this.getLicensuresUseCaseProvider = getLicensuresUseCaseProvider;
  }

  @Override
  public GetLicensureByIdUseCase get() {
    return newGetLicensureByIdUseCase(getLicensuresUseCaseProvider.get());
  }

  /**
   * Direct creation path for callers that already hold a GetLicensuresUseCase.
   */
  public static GetLicensureByIdUseCase newGetLicensureByIdUseCase(
      GetLicensuresUseCase getLicensuresUseCase) {
    return new GetLicensureByIdUseCase(getLicensuresUseCase);
  }
}
