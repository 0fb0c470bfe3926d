/*
 * Builds GetOAIPolicyUseCase objects from an OaiCache provider and a UserOAIRepository provider.
 * Each get() resolves both and passes them through newInstance to the constructor, cache first.
 */
package com.syverix.credentialing.domain.usecase.oai;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserOAIRepository;

import javax.inject.Provider;

public final class GetOAIPolicyUseCase_Factory implements Factory<GetOAIPolicyUseCase> {
  private Provider<OaiCache> cacheProvider;

  private Provider<UserOAIRepository> repositoryProvider;

  public GetOAIPolicyUseCase_Factory(Provider<OaiCache> cacheProvider, Provider<UserOAIRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOAIPolicyUseCase get() {
    // Whether this cache is shared with the other OAI use cases depends on what the bound provider
    // returns, not on this factory.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static GetOAIPolicyUseCase newInstance(OaiCache cache, UserOAIRepository repository) {
    return new GetOAIPolicyUseCase(cache, repository);
  }
}
