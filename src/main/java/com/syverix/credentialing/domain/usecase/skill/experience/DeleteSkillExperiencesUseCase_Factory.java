package com.syverix.credentialing.domain.usecase.skill.experience;

import cj.g_2;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase;

import ej.a_2;

/**
 * Builds a DeleteSkillExperiencesUseCase from its two dependencies and has no state of its own.
 */
public final class DeleteSkillExperiencesUseCase_Factory
    implements g_2<DeleteSkillExperiencesUseCase> {
  private a_2<UserSkillsRepository> userSkillsRepositoryProvider;

  private a_2<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  /**
   * Static so callers can build the use case directly from instances they already hold, bypassing
   * the provider fields.
   */
  public static DeleteSkillExperiencesUseCase createDeleteSkillExperiencesUseCase(
      UserSkillsRepository repository, RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new DeleteSkillExperiencesUseCase(repository, refreshUserSkillsUseCase);
  }

  /**
   * Each call fetches both dependencies again and returns a new instance.
   */
  @Override
  public DeleteSkillExperiencesUseCase get() {
    return createDeleteSkillExperiencesUseCase(
        userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }
}
