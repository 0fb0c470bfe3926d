/*
 * Builds GetLicensureStatesToAddUseCase from GetAvailableStatesUseCase, which comes from the core
 * domain misc package, and GetLicensuresUseCase from this package. get() resolves the
 * available-states provider first and the licensures provider second. It then constructs the use
 * case through the static creator.
 */
package com.syverix.credentialing.domain.usecase.licensure;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase;

import javax.inject.Provider;

public final class GetLicensureStatesToAddUseCase_Factory implements Factory<GetLicensureStatesToAddUseCase> {
  private Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider;

  /**
   * This is the same licensures use case type that GetLicensureByIdUseCase_Factory wraps, so both
   * use cases read licensures through one kind of source.
   */
  private Provider<GetLicensuresUseCase> getLicensuresUseCaseProvider;

  public GetLicensureStatesToAddUseCase_Factory(Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider, Provider<GetLicensuresUseCase> getLicensuresUseCaseProvider) {
    this.getAvailableStatesUseCaseProvider = getAvailableStatesUseCaseProvider;
    this.getLicensuresUseCaseProvider = getLicensuresUseCaseProvider;
  }

  @Override
  public GetLicensureStatesToAddUseCase get() {
    return newGetLicensureStatesToAddUseCase(getAvailableStatesUseCaseProvider.get(), getLicensuresUseCaseProvider.get());
  }

  public static GetLicensureStatesToAddUseCase newGetLicensureStatesToAddUseCase(
      GetAvailableStatesUseCase getAvailableStatesUseCase,
      GetLicensuresUseCase getLicensuresUseCase) {
    return new GetLicensureStatesToAddUseCase(getAvailableStatesUseCase, getLicensuresUseCase);
  }
}
