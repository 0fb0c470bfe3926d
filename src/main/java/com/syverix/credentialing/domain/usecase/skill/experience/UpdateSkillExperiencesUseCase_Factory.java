package com.syverix.credentialing.domain.usecase.skill.experience;

import cj.g_2;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.skill.RefreshUserSkillsUseCase;

import ej.a_2;

/**
 * Builds an UpdateSkillExperiencesUseCase from the same pair of dependencies as the delete and
 * edit factories.
 */
public final class UpdateSkillExperiencesUseCase_Factory
    implements g_2<UpdateSkillExperiencesUseCase> {
  private a_2<UserSkillsRepository> userSkillsRepositoryProvider;

  private a_2<RefreshUserSkillsUseCase> refreshUserSkillsUseCaseProvider;

  /**
   * Static entry point that forwards the repository and refresh use case unchanged to the
   * constructor.
   */
  public static UpdateSkillExperiencesUseCase createUpdateSkillExperiencesUseCase(
      UserSkillsRepository repository, RefreshUserSkillsUseCase refreshUserSkillsUseCase) {
    return new UpdateSkillExperiencesUseCase(repository, refreshUserSkillsUseCase);
  }

  /**
   * Each call takes fresh values from both providers and builds a new use case.
   */
  @Override
  public UpdateSkillExperiencesUseCase get() {
    return createUpdateSkillExperiencesUseCase(
        userSkillsRepositoryProvider.get(), refreshUserSkillsUseCaseProvider.get());
  }
}
