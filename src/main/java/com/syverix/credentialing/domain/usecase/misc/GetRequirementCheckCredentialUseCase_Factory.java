/*
 * Builds GetRequirementCheckCredentialUseCase objects for the injection graph from two providers,
 * one for a MiscCredentialsCache and one for a MiscCredentialsRepository. Each get() call pulls a
 * value from both providers and hands them to newInstance, which passes them to the constructor in
 * cache-then-repository order.
 */
package com.syverix.credentialing.domain.usecase.misc;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.MiscCredentialsRepository;

import javax.inject.Provider;

public final class GetRequirementCheckCredentialUseCase_Factory implements Factory<GetRequirementCheckCredentialUseCase> {
  private Provider<MiscCredentialsCache> cacheProvider;

  private Provider<MiscCredentialsRepository> repositoryProvider;

  public GetRequirementCheckCredentialUseCase_Factory(Provider<MiscCredentialsCache> cacheProvider, Provider<MiscCredentialsRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRequirementCheckCredentialUseCase get() {
    // A new use case is built on every call, and the factory keeps no instance of its own.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static GetRequirementCheckCredentialUseCase newInstance(MiscCredentialsCache cache,
      MiscCredentialsRepository repository) {
    return new GetRequirementCheckCredentialUseCase(cache, repository);
  }
}
