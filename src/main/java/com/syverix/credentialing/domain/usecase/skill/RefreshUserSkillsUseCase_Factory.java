/*
 * Builds RefreshUserSkillsUseCase for Dagger from a credentials cache and a user skills
 * repository. The static create method wraps the providers, and get resolves both on demand before
 * delegating to newInstance for construction.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class RefreshUserSkillsUseCase_Factory implements Factory<RefreshUserSkillsUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  public RefreshUserSkillsUseCase_Factory(Provider<CredentialsCache> cacheProvider,
      Provider<UserSkillsRepository> userSkillsRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
  }

  public static RefreshUserSkillsUseCase_Factory create(Provider<CredentialsCache> cacheProvider,
      Provider<UserSkillsRepository> userSkillsRepositoryProvider) {
    return new RefreshUserSkillsUseCase_Factory(cacheProvider, userSkillsRepositoryProvider);
  }

  @Override
  public RefreshUserSkillsUseCase get() {
    // Resolution happens on every call, cache first, so each invocation of get makes a new use
    // case object.
    return newInstance(cacheProvider.get(), userSkillsRepositoryProvider.get());
  }

  public static RefreshUserSkillsUseCase newInstance(CredentialsCache cache,
      UserSkillsRepository userSkillsRepository) {
    return new RefreshUserSkillsUseCase(cache, userSkillsRepository);
  }
}
