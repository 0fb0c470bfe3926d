package com.syverix.profile.domain.usecase.discipline.studentflow;

import cj.g_2;

import com.syverix.profile.domain.repository.DisciplineRepository;

import ej.a_2;

/**
 * Builds SaveStudentNotListedUseCase around a DisciplineRepository.
 */
public final class SaveStudentNotListedUseCase_Factory implements g_2 {
  private a_2<DisciplineRepository> disciplineRepositoryProvider;

  @Override
  public SaveStudentNotListedUseCase get() {
    // The repository provider is read on every call, so each call yields a new use case.
    return newSaveStudentNotListedUseCase(disciplineRepositoryProvider.get());
  }

  public static SaveStudentNotListedUseCase newSaveStudentNotListedUseCase(
      DisciplineRepository disciplineRepository) {
    return new SaveStudentNotListedUseCase(disciplineRepository);
  }
}
