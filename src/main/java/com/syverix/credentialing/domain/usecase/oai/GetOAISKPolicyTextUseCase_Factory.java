/*
 * Builds GetOAISKPolicyTextUseCase objects from an OaiCache provider and a UserOAIRepository
 * provider. Each get() resolves both and forwards them through newInstance to the constructor,
 * cache first.
 */
package com.syverix.credentialing.domain.usecase.oai;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserOAIRepository;

import javax.inject.Provider;

public final class GetOAISKPolicyTextUseCase_Factory implements Factory<GetOAISKPolicyTextUseCase> {
  private Provider<OaiCache> cacheProvider;

  private Provider<UserOAIRepository> repositoryProvider;

  public GetOAISKPolicyTextUseCase_Factory(Provider<OaiCache> cacheProvider, Provider<UserOAIRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOAISKPolicyTextUseCase get() {
    // Both providers are queried on every call, so the factory itself caches nothing.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static GetOAISKPolicyTextUseCase newInstance(OaiCache cache, UserOAIRepository repository) {
    return new GetOAISKPolicyTextUseCase(cache, repository);
  }
}
