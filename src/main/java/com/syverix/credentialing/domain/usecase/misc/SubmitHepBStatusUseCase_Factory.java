/*
 * Assembles SubmitHepBStatusUseCase from four providers, one of which yields a
 * GetRequirementCheckCredentialUseCase. That use case needs its own cache and repository, so
 * building this one also builds it. get() resolves the cache, the requirement-check use case, the
 * repository and the refresh use case, in that order, and newInstance passes them to the
 * constructor in the same order.
 */
package com.syverix.credentialing.domain.usecase.misc;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository;

import javax.inject.Provider;

public final class SubmitHepBStatusUseCase_Factory implements Factory<SubmitHepBStatusUseCase> {
  private Provider<MiscCredentialsCache> miscCredentialsCacheProvider;

  /**
   * The cache held by the requirement-check use case comes from a separate provider call. It is
   * the same object as miscCredentialsCacheProvider's result only if the binding returns a shared
   * instance.
   */
  private Provider<GetRequirementCheckCredentialUseCase> getRequirementCheckCredentialUseCaseProvider;

  private Provider<MiscCredentialsRepository> credentialsRepositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public SubmitHepBStatusUseCase_Factory(Provider<MiscCredentialsCache> miscCredentialsCacheProvider, Provider<GetRequirementCheckCredentialUseCase> getRequirementCheckCredentialUseCaseProvider, Provider<MiscCredentialsRepository> credentialsRepositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.miscCredentialsCacheProvider = miscCredentialsCacheProvider;
    this.getRequirementCheckCredentialUseCaseProvider = getRequirementCheckCredentialUseCaseProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public SubmitHepBStatusUseCase get() {
    // Every call queries all four providers left to right, so a provider that creates new objects
    // yields new dependencies for each use case built.
    return newInstance(miscCredentialsCacheProvider.get(), getRequirementCheckCredentialUseCaseProvider.get(), credentialsRepositoryProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static SubmitHepBStatusUseCase newInstance(MiscCredentialsCache miscCredentialsCache,
      GetRequirementCheckCredentialUseCase getRequirementCheckCredentialUseCase,
      MiscCredentialsRepository credentialsRepository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    // The parameter types all differ, so passing the arguments in the wrong order fails to compile
    // rather than wiring the wrong dependency.
    return new SubmitHepBStatusUseCase(miscCredentialsCache, getRequirementCheckCredentialUseCase, credentialsRepository, refreshCredentialsSectionsUseCase);
  }
}
