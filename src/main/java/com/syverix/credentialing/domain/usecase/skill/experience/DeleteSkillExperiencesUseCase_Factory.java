/*
 * Supplies DeleteSkillExperiencesUseCase instances to a Dagger graph. The constructor keeps two
 * Providers, and each get() call pulls a UserSkillsRepository and a RefreshUserSkillsUseCase from
 * them and hands both to the static creator. Nothing is cached here, so every get() returns a new
 * use case.
 */
package com.syverix.credentialing.domain.usecase.skill.experience;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase;

import javax.inject.Provider;

public final class DeleteSkillExperiencesUseCase_Factory
    implements Factory<DeleteSkillExperiencesUseCase> {
  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  /**
   * Only stores the Providers; no dependency is resolved until get() runs.
   */
  public DeleteSkillExperiencesUseCase_Factory(Provider<UserSkillsRepository> userSkillsRepositoryProvider, Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider) {
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshUserSkillsUseCaseProvider = refreshUserSkillsUseCaseProvider;
  }

  /**
   * Static, so code that already holds both dependencies can build the use case without a factory
   * or Providers; the argument order matches the use case constructor.
   */
  public static DeleteSkillExperiencesUseCase createDeleteSkillExperiencesUseCase(
      UserSkillsRepository repository, RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new DeleteSkillExperiencesUseCase(repository, refreshUserSkillsUseCase);
  }

  @Override
  public DeleteSkillExperiencesUseCase get() {
    return createDeleteSkillExperiencesUseCase(
        userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }
}
