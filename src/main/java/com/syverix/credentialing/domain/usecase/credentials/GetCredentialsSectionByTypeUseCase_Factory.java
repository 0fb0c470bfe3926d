/*
 * Creates GetCredentialsSectionByTypeUseCase around a GetCredentialsSectionsUseCase taken from a
 * provider. The provider is resolved inside get(), not in the constructor. Each new use case
 * therefore receives whatever instance the provider returns at that moment.
 */
package com.syverix.credentialing.domain.usecase.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCredentialsSectionByTypeUseCase_Factory implements Factory<GetCredentialsSectionByTypeUseCase> {
  private Provider<GetCredentialsSectionsUseCase> getCredentialsSectionsUseCaseProvider;

  public GetCredentialsSectionByTypeUseCase_Factory(Provider<GetCredentialsSectionsUseCase> getCredentialsSectionsUseCaseProvider) {
    this.getCredentialsSectionsUseCaseProvider = getCredentialsSectionsUseCaseProvider;
  }

  @Override
  public GetCredentialsSectionByTypeUseCase get() {
    return newGetCredentialsSectionByTypeUseCase(getCredentialsSectionsUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold a sections use case build the by-type use case without going
   * through a provider.
   */
  public static GetCredentialsSectionByTypeUseCase newGetCredentialsSectionByTypeUseCase(
      GetCredentialsSectionsUseCase getCredentialsSectionsUseCase) {
    return new GetCredentialsSectionByTypeUseCase(getCredentialsSectionsUseCase);
  }
}
