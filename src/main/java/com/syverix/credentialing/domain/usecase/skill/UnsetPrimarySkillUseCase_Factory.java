/*
 * Wires UnsetPrimarySkillUseCase into Dagger from the same two dependencies as the set variant: a
 * user skills repository and a RefreshUserSkillsUseCase. The constructor keeps both providers, and
 * get resolves them only when an instance is requested.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;

import javax.inject.Provider;

public final class UnsetPrimarySkillUseCase_Factory implements Factory<UnsetPrimarySkillUseCase> {
  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  public UnsetPrimarySkillUseCase_Factory(Provider<UserSkillsRepository> userSkillsRepositoryProvider,
      Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider) {
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshUserSkillsUseCaseProvider = refreshUserSkillsUseCaseProvider;
  }

  @Override
  public UnsetPrimarySkillUseCase get() {
    // The repository is resolved first and the refresh use case second, and every call constructs
    // a separate use case object through newInstance.
    return newInstance(userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }

  public static UnsetPrimarySkillUseCase newInstance(UserSkillsRepository userSkillsRepository,
      RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new UnsetPrimarySkillUseCase(userSkillsRepository, refreshUserSkillsUseCase);
  }
}
