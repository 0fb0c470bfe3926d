package com.syverix.profile.domain.usecase.discipline.unsupported;

import cj.g_2;

import com.syverix.profile.domain.repository.DisciplineRepository;

import ej.a_2;

/**
 * Builds SaveDisciplineUnsupportedDataUseCase around a DisciplineRepository.
 */
public final class SaveDisciplineUnsupportedDataUseCase_Factory implements g_2 {
  private a_2<DisciplineRepository> disciplineRepositoryProvider;

  @Override
  public SaveDisciplineUnsupportedDataUseCase get() {
    // The repository provider is read on every call, so each call returns a new use case instance.
    return newSaveDisciplineUnsupportedDataUseCase(disciplineRepositoryProvider.get());
  }

  public static SaveDisciplineUnsupportedDataUseCase newSaveDisciplineUnsupportedDataUseCase(
      DisciplineRepository disciplineRepository) {
    return new SaveDisciplineUnsupportedDataUseCase(disciplineRepository);
  }
}
