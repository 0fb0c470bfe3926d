/*
 * Creates SetPrimarySkillUseCase for Dagger from a user skills repository and a
 * RefreshUserSkillsUseCase rather than a credentials cache. create wraps the two providers in a
 * factory, get resolves them lazily, and newInstance keeps the constructor call in one spot.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;

import javax.inject.Provider;

public final class SetPrimarySkillUseCase_Factory implements Factory<SetPrimarySkillUseCase> {
  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  public SetPrimarySkillUseCase_Factory(Provider<UserSkillsRepository> userSkillsRepositoryProvider,
      Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider) {
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshUserSkillsUseCaseProvider = refreshUserSkillsUseCaseProvider;
  }

  public static SetPrimarySkillUseCase_Factory create(
      Provider<UserSkillsRepository> userSkillsRepositoryProvider,
      Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider) {
    return new SetPrimarySkillUseCase_Factory(userSkillsRepositoryProvider,
        refreshUserSkillsUseCaseProvider);
  }

  @Override
  public SetPrimarySkillUseCase get() {
    // The repository provider is asked before the refresh provider, and because the refresh use
    // case also arrives through a provider, it is requested only when this get runs.
    return newInstance(userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }

  public static SetPrimarySkillUseCase newInstance(UserSkillsRepository userSkillsRepository,
      RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new SetPrimarySkillUseCase(userSkillsRepository, refreshUserSkillsUseCase);
  }
}
