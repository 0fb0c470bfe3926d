/*
 * Supplies EditSingleSkillExperienceUseCase instances to a Dagger graph. It has the same two
 * dependencies as the delete and update factories in this package: a UserSkillsRepository and a
 * RefreshUserSkillsUseCase. Both are held as Providers and read only inside get(), which passes
 * them through the static creator, so each call builds a new use case.
 */
package com.syverix.credentialing.domain.usecase.skill.experience;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase;

import javax.inject.Provider;

public final class EditSingleSkillExperienceUseCase_Factory
    implements Factory<EditSingleSkillExperienceUseCase> {
  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  public EditSingleSkillExperienceUseCase_Factory(Provider<UserSkillsRepository> userSkillsRepositoryProvider, Provider<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider) {
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshUserSkillsUseCaseProvider = refreshUserSkillsUseCaseProvider;
  }

  /**
   * Callable without a factory instance when both dependencies are already at hand, for example
   * when wiring by hand.
   */
  public static EditSingleSkillExperienceUseCase createEditSingleSkillExperienceUseCase(
      UserSkillsRepository repository, RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new EditSingleSkillExperienceUseCase(repository, refreshUserSkillsUseCase);
  }

  @Override
  public EditSingleSkillExperienceUseCase get() {
    return createEditSingleSkillExperienceUseCase(
        userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }
}
