/*
 * Builds RefreshCredentialsSectionsUseCaseImpl from a CredentialsCache and a
 * CredentialsSectionRepository, the same pair of dependencies that
 * GetCredentialsSectionsUseCase_Factory resolves. get() pulls the cache and then the repository
 * from their providers and constructs the use case through the static creator.
 */
package com.syverix.credentialing.domain.usecase.credentials;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.CredentialsSectionRepository;

import javax.inject.Provider;

public final class RefreshCredentialsSectionsUseCaseImpl_Factory implements Factory<RefreshCredentialsSectionsUseCaseImpl> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<CredentialsSectionRepository> credentialsSectionRepositoryProvider;

  public RefreshCredentialsSectionsUseCaseImpl_Factory(Provider<CredentialsCache> cacheProvider, Provider<CredentialsSectionRepository> credentialsSectionRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.credentialsSectionRepositoryProvider = credentialsSectionRepositoryProvider;
  }

  @Override
  public RefreshCredentialsSectionsUseCaseImpl get() {
    return newRefreshCredentialsSectionsUseCaseImpl(cacheProvider.get(), credentialsSectionRepositoryProvider.get());
  }

  /**
   * Takes ready-made dependencies so the refresh use case can be built from instances the caller
   * already holds, bypassing the providers.
   */
  public static RefreshCredentialsSectionsUseCaseImpl newRefreshCredentialsSectionsUseCaseImpl(
      CredentialsCache cache, CredentialsSectionRepository credentialsSectionRepository) {
    return new RefreshCredentialsSectionsUseCaseImpl(cache, credentialsSectionRepository);
  }
}
