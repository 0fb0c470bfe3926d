package com.syverix.profile.domain.usecase.discipline;

import cj.g_2;

import com.syverix.profile.domain.repository.DisciplineRepository;

import ej.a_2;

/**
 * Builds GetAvailableShiftCountUseCase around a DisciplineRepository.
 */
public final class GetAvailableShiftCountUseCase_Factory implements g_2 {
  private a_2<DisciplineRepository> disciplineRepositoryProvider;

  @Override
  public GetAvailableShiftCountUseCase get() {
    // The provider is read on every call, so each call gives a new use case.
    return newGetAvailableShiftCountUseCase(disciplineRepositoryProvider.get());
  }

  public static GetAvailableShiftCountUseCase newGetAvailableShiftCountUseCase(
      DisciplineRepository disciplineRepository) {
    return new GetAvailableShiftCountUseCase(disciplineRepository);
  }
}
