/*
 * Builds GetCredentialsSectionsUseCase from a CredentialsCache and a CredentialsSectionRepository.
 * get() resolves both providers, cache first, and forwards them through the static creator to the
 * constructor.
 */
package com.syverix.credentialing.domain.usecase.credentials;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.CredentialsSectionRepository;

import javax.inject.Provider;

public final class GetCredentialsSectionsUseCase_Factory implements Factory<GetCredentialsSectionsUseCase> {
  /**
   * Resolved once per get() call. Whether successive use cases see the same cache depends on how
   * this provider is bound, since it is a plain javax.inject Provider.
   */
  private Provider<CredentialsCache> cacheProvider;

  private Provider<CredentialsSectionRepository> credentialsSectionRepositoryProvider;

  public GetCredentialsSectionsUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<CredentialsSectionRepository> credentialsSectionRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.credentialsSectionRepositoryProvider = credentialsSectionRepositoryProvider;
  }

  @Override
  public GetCredentialsSectionsUseCase get() {
    return newGetCredentialsSectionsUseCase(cacheProvider.get(), credentialsSectionRepositoryProvider.get());
  }

  public static GetCredentialsSectionsUseCase newGetCredentialsSectionsUseCase(
      CredentialsCache cache,
      CredentialsSectionRepository credentialsSectionRepository) {
    return new GetCredentialsSectionsUseCase(cache, credentialsSectionRepository);
  }
}
