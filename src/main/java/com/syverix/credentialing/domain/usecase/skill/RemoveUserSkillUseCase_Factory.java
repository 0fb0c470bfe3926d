/*
 * Supplies RemoveUserSkillUseCase to Dagger from three providers: the credentials cache, the user
 * skills repository and the use case that refreshes credentials sections. The constructor stores
 * them unresolved, and get asks each for a value when an instance is required and hands the values
 * to newInstance.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class RemoveUserSkillUseCase_Factory implements Factory<RemoveUserSkillUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public RemoveUserSkillUseCase_Factory(Provider<CredentialsCache> cacheProvider,
      Provider<UserSkillsRepository> userSkillsRepositoryProvider,
      Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public RemoveUserSkillUseCase get() {
    // Arguments are evaluated left to right, so the cache provider is queried first and the
    // sections refresh provider last, and a new use case is built on each call.
    return newInstance(cacheProvider.get(), userSkillsRepositoryProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static RemoveUserSkillUseCase newInstance(CredentialsCache cache,
      UserSkillsRepository userSkillsRepository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    return new RemoveUserSkillUseCase(cache, userSkillsRepository, refreshCredentialsSectionsUseCase);
  }
}
