/*
 * Assembles RequestCredentialByUrlUseCase from three providers: a MiscCredentialsRepository, a
 * MiscCredentialsCache and a RefreshCredentialsSectionsUseCase. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() asks each provider once, in
 * repository, cache, refresh order, and passes the results to newInstance. newInstance forwards
 * its arguments unchanged to the use-case constructor, so a caller that already holds the three
 * dependencies can use it without providers.
 */
package com.syverix.credentialing.domain.usecase.misc;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository;

import javax.inject.Provider;

public final class RequestCredentialByUrlUseCase_Factory implements Factory<RequestCredentialByUrlUseCase> {
  private Provider<MiscCredentialsRepository> repositoryProvider;

  private Provider<MiscCredentialsCache> miscCredentialsCacheProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public RequestCredentialByUrlUseCase_Factory(Provider<MiscCredentialsRepository> repositoryProvider, Provider<MiscCredentialsCache> miscCredentialsCacheProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.miscCredentialsCacheProvider = miscCredentialsCacheProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public RequestCredentialByUrlUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order on every call.
    return newInstance(repositoryProvider.get(), miscCredentialsCacheProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static RequestCredentialByUrlUseCase newInstance(MiscCredentialsRepository repository,
      MiscCredentialsCache miscCredentialsCache,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    return new RequestCredentialByUrlUseCase(repository, miscCredentialsCache, refreshCredentialsSectionsUseCase);
  }
}
