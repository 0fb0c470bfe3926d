/*
 * Dagger factory for GetSkillDetailsUseCase, whose only dependency is the user skills repository:
 * create wraps a provider in a factory, get resolves that provider on demand, and newInstance
 * performs the construction.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSkillsRepository;

import javax.inject.Provider;

public final class GetSkillDetailsUseCase_Factory implements Factory<GetSkillDetailsUseCase> {
  private final Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  public GetSkillDetailsUseCase_Factory(
      Provider<UserSkillsRepository> userSkillsRepositoryProvider) {
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
  }

  @Override
  public GetSkillDetailsUseCase get() {
    // The repository is fetched from the provider on each call, so a new use case is built every
    // time.
    return newInstance(userSkillsRepositoryProvider.get());
  }

  public static GetSkillDetailsUseCase_Factory create(
      Provider<UserSkillsRepository> userSkillsRepositoryProvider) {
    return new GetSkillDetailsUseCase_Factory(userSkillsRepositoryProvider);
  }

  public static GetSkillDetailsUseCase newInstance(UserSkillsRepository userSkillsRepository) {
    return new GetSkillDetailsUseCase(userSkillsRepository);
  }
}
