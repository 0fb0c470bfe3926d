/*
 * Builds UpdateLicensureDataUseCase from the UserLicensuresRepository, a
 * RefreshCredentialsSectionsUseCase and the LicensuresCache. The factory constructor takes them in
 * that order. get() and the static creator instead use the use case constructor's order: cache,
 * repository, refresh.
 */
package com.syverix.credentialing.domain.usecase.licensure;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserLicensuresRepository;

import javax.inject.Provider;

public final class UpdateLicensureDataUseCase_Factory implements Factory<UpdateLicensureDataUseCase> {
  private Provider<UserLicensuresRepository> repositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  private Provider<LicensuresCache> licensureCacheProvider;

  public UpdateLicensureDataUseCase_Factory(Provider<UserLicensuresRepository> repositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider, Provider<LicensuresCache> licensureCacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
    this.licensureCacheProvider = licensureCacheProvider;
  }

  @Override
  public UpdateLicensureDataUseCase get() {
    // Resolution follows these arguments left to right, so the cache provider is queried before
    // the repository and refresh providers even though it was stored last.
    return newUpdateLicensureDataUseCase(
        licensureCacheProvider.get(),
        repositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get());
  }

  /**
   * When calling this directly, pass the cache first. The three types differ, so a misordered call
   * fails to compile.
   */
  public static UpdateLicensureDataUseCase newUpdateLicensureDataUseCase(
      LicensuresCache licensureCache,
      UserLicensuresRepository repository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    return new UpdateLicensureDataUseCase(licensureCache, repository, refreshCredentialsSectionsUseCase);
  }
}
