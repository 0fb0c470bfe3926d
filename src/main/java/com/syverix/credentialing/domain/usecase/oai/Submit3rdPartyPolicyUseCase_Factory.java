/*
 * Assembles Submit3rdPartyPolicyUseCase from providers of an OaiCache, a UserOAIRepository and a
 * RefreshCredentialsSectionsUseCase. The constructor only stores the providers. get() resolves
 * them left to right, cache first, and passes them through newInstance to the use-case
 * constructor.
 */
package com.syverix.credentialing.domain.usecase.oai;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserOAIRepository;

import javax.inject.Provider;

public final class Submit3rdPartyPolicyUseCase_Factory implements Factory<Submit3rdPartyPolicyUseCase> {
  private Provider<OaiCache> cacheProvider;

  private Provider<UserOAIRepository> repositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public Submit3rdPartyPolicyUseCase_Factory(Provider<OaiCache> cacheProvider, Provider<UserOAIRepository> repositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public Submit3rdPartyPolicyUseCase get() {
    // Each call queries every provider, so no dependency is reused between two use cases unless
    // its provider returns a shared instance.
    return newInstance(cacheProvider.get(), repositoryProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static Submit3rdPartyPolicyUseCase newInstance(OaiCache cache,
      UserOAIRepository repository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    // The parameter types all differ, so a reordered argument list fails to compile instead of
    // miswiring the cache or repository.
    return new Submit3rdPartyPolicyUseCase(cache, repository, refreshCredentialsSectionsUseCase);
  }
}
