/*
 * Provides UpdateUserSkillsUseCase to Dagger from a credentials cache, a user skills repository
 * and the credentials sections refresh use case. The providers are stored as given and are not
 * consulted until get runs, which gathers one value from each and passes them to newInstance.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class UpdateUserSkillsUseCase_Factory implements Factory<UpdateUserSkillsUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public UpdateUserSkillsUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserSkillsRepository> userSkillsRepositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public UpdateUserSkillsUseCase get() {
    // Evaluation is left to right, so the cache is resolved first and the sections refresh use
    // case last, and each call returns a newly constructed use case.
    return newInstance(cacheProvider.get(), userSkillsRepositoryProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static UpdateUserSkillsUseCase newInstance(CredentialsCache cache,
      UserSkillsRepository userSkillsRepository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    return new UpdateUserSkillsUseCase(cache, userSkillsRepository, refreshCredentialsSectionsUseCase);
  }
}
