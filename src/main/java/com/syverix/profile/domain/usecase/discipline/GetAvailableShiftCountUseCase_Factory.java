/*
 * Supplies GetAvailableShiftCountUseCase objects built around a DisciplineRepository. The
 * repository provider is stored at construction and resolved on every get call, before the static
 * helper calls the use-case constructor.
 */
package com.syverix.profile.domain.usecase.discipline;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

public final class GetAvailableShiftCountUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

  public GetAvailableShiftCountUseCase_Factory(Provider<DisciplineRepository> disciplineRepositoryProvider) {
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
  }

  @Override
  public GetAvailableShiftCountUseCase get() {
    // A new use case is built on each call, holding whatever repository the provider returns at
    // that moment.
    return newGetAvailableShiftCountUseCase(disciplineRepositoryProvider.get());
  }

  public static GetAvailableShiftCountUseCase newGetAvailableShiftCountUseCase(
      DisciplineRepository disciplineRepository) {
    return new GetAvailableShiftCountUseCase(disciplineRepository);
  }
}
