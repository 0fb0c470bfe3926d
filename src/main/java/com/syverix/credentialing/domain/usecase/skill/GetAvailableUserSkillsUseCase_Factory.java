/*
 * Supplies GetAvailableUserSkillsUseCase to a Dagger graph by combining a use case that lists
 * available skills with one that reads the user's specialty. The providers stay unresolved until
 * get(), which asks each for a value and passes both to newInstance.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.misc.GetAvailableSkillsUseCase;
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase;

import javax.inject.Provider;

public final class GetAvailableUserSkillsUseCase_Factory implements Factory<GetAvailableUserSkillsUseCase> {
  private Provider<GetAvailableSkillsUseCase> getAvailableSkillsUseCaseProvider;

  private Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider;

  public GetAvailableUserSkillsUseCase_Factory(
      Provider<GetAvailableSkillsUseCase> getAvailableSkillsUseCaseProvider,
      Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider) {
    this.getAvailableSkillsUseCaseProvider = getAvailableSkillsUseCaseProvider;
    this.getUserSpecialtyUseCaseProvider = getUserSpecialtyUseCaseProvider;
  }

  @Override
  public GetAvailableUserSkillsUseCase get() {
    // The available skills provider is queried before the specialty provider, and every call
    // returns a separate use case object.
    return newInstance(getAvailableSkillsUseCaseProvider.get(), getUserSpecialtyUseCaseProvider.get());
  }

  public static GetAvailableUserSkillsUseCase newInstance(
      GetAvailableSkillsUseCase getAvailableSkillsUseCase,
      GetUserSpecialtyUseCase getUserSpecialtyUseCase) {
    return new GetAvailableUserSkillsUseCase(getAvailableSkillsUseCase, getUserSpecialtyUseCase);
  }
}
