/*
 * Produces GetUserSkillsUseCase instances for Dagger from a credentials cache provider and a user
 * skills repository provider. create builds the factory around the two providers, get resolves
 * them when an instance is needed, and newInstance holds the constructor call so both paths share
 * it.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class GetUserSkillsUseCase_Factory implements Factory<GetUserSkillsUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  public GetUserSkillsUseCase_Factory(Provider<CredentialsCache> cacheProvider,
      Provider<UserSkillsRepository> userSkillsRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
  }

  public static GetUserSkillsUseCase_Factory create(Provider<CredentialsCache> cacheProvider,
      Provider<UserSkillsRepository> userSkillsRepositoryProvider) {
    return new GetUserSkillsUseCase_Factory(cacheProvider, userSkillsRepositoryProvider);
  }

  @Override
  public GetUserSkillsUseCase get() {
    // The cache is resolved before the repository, and each call yields a distinct use case
    // object.
    return newInstance(cacheProvider.get(), userSkillsRepositoryProvider.get());
  }

  public static GetUserSkillsUseCase newInstance(CredentialsCache cache,
      UserSkillsRepository userSkillsRepository) {
    return new GetUserSkillsUseCase(cache, userSkillsRepository);
  }
}
