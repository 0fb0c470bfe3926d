/*
 * Assembles SubmitSKPolicyOAIUseCase from providers of an OaiCache, a UserOAIRepository and a
 * RefreshCredentialsSectionsUseCase. The providers are held until get(), which resolves them in
 * cache, repository, refresh order and hands them through newInstance to the constructor.
 */
package com.syverix.credentialing.domain.usecase.oai;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserOAIRepository;

import javax.inject.Provider;

public final class SubmitSKPolicyOAIUseCase_Factory implements Factory<SubmitSKPolicyOAIUseCase> {
  private Provider<OaiCache> cacheProvider;

  private Provider<UserOAIRepository> repositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public SubmitSKPolicyOAIUseCase_Factory(Provider<OaiCache> cacheProvider, Provider<UserOAIRepository> repositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public SubmitSKPolicyOAIUseCase get() {
    // All three providers are asked on each call, and the factory keeps nothing between calls.
    return newInstance(cacheProvider.get(), repositoryProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static SubmitSKPolicyOAIUseCase newInstance(OaiCache cache, UserOAIRepository repository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    // Because the types differ, the compiler rejects any argument order that does not match the
    // constructor.
    return new SubmitSKPolicyOAIUseCase(cache, repository, refreshCredentialsSectionsUseCase);
  }
}
