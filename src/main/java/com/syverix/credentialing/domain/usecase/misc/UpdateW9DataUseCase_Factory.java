/*
 * Assembles UpdateW9DataUseCase from providers of a MiscCredentialsRepository, a
 * MiscCredentialsCache and a RefreshCredentialsSectionsUseCase. The constructor only stores the
 * providers, and get() resolves each one afresh per call. The results go through newInstance,
 * which hands them to the use-case constructor in repository, cache, refresh order.
 */
package com.syverix.credentialing.domain.usecase.misc;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository;

import javax.inject.Provider;

public final class UpdateW9DataUseCase_Factory implements Factory<UpdateW9DataUseCase> {
  private Provider<MiscCredentialsRepository> repositoryProvider;

  private Provider<MiscCredentialsCache> miscCredentialsCacheProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public UpdateW9DataUseCase_Factory(Provider<MiscCredentialsRepository> repositoryProvider, Provider<MiscCredentialsCache> miscCredentialsCacheProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.miscCredentialsCacheProvider = miscCredentialsCacheProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public UpdateW9DataUseCase get() {
    // The three providers are asked once each, left to right, and nothing from one call is reused
    // by the next.
    return newInstance(repositoryProvider.get(), miscCredentialsCacheProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static UpdateW9DataUseCase newInstance(MiscCredentialsRepository repository,
      MiscCredentialsCache miscCredentialsCache,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    // The types all differ, so a swapped argument is a compile error, not a silent miswiring.
    return new UpdateW9DataUseCase(repository, miscCredentialsCache, refreshCredentialsSectionsUseCase);
  }
}
