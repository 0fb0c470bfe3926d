/*
 * Builds GetAvailableDisciplinesUseCase, whose single dependency is the UserDisciplineRepository.
 * The repository provider is stored at construction and queried on each get(). Every call
 * therefore produces a new use case bound to the repository the provider returns at that time.
 */
package com.syverix.credentialing.domain.usecase.discipline;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserDisciplineRepository;

import javax.inject.Provider;

public final class GetAvailableDisciplinesUseCase_Factory implements Factory<GetAvailableDisciplinesUseCase> {
  private Provider<UserDisciplineRepository> userDisciplineRepositoryProvider;

  public GetAvailableDisciplinesUseCase_Factory(Provider<UserDisciplineRepository> userDisciplineRepositoryProvider) {
    this.userDisciplineRepositoryProvider = userDisciplineRepositoryProvider;
  }

  @Override
  public GetAvailableDisciplinesUseCase get() {
    return newGetAvailableDisciplinesUseCase(userDisciplineRepositoryProvider.get());
  }

  /**
   * Direct creation path that skips the provider entirely.
   */
  public static GetAvailableDisciplinesUseCase newGetAvailableDisciplinesUseCase(
      UserDisciplineRepository userDisciplineRepository) {
    return new GetAvailableDisciplinesUseCase(userDisciplineRepository);
  }
}
