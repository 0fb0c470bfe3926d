/*
 * Supplies UpdateSkillExperiencesUseCase instances to a Dagger graph. Like the delete and edit
 * factories here, it holds Providers for a UserSkillsRepository and a RefreshUserSkillsUseCase and
 * resolves them only inside get(). It then forwards them through the static creator, so every call
 * produces a new use case.
 */
package com.syverix.credentialing.domain.usecase.skill.experience;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase;

import javax.inject.Provider;

public final class UpdateSkillExperiencesUseCase_Factory
    implements Factory<UpdateSkillExperiencesUseCase> {
  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  public UpdateSkillExperiencesUseCase_Factory(Provider<UserSkillsRepository> userSkillsRepositoryProvider, Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider) {
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshUserSkillsUseCaseProvider = refreshUserSkillsUseCaseProvider;
  }

  /**
   * Lets tests or hand wiring build the use case directly from concrete dependencies, bypassing
   * Providers.
   */
  public static UpdateSkillExperiencesUseCase createUpdateSkillExperiencesUseCase(
      UserSkillsRepository repository, RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new UpdateSkillExperiencesUseCase(repository, refreshUserSkillsUseCase);
  }

  @Override
  public UpdateSkillExperiencesUseCase get() {
    return createUpdateSkillExperiencesUseCase(
        userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }
}
