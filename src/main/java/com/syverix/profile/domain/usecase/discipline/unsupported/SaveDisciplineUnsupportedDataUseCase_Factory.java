package com.syverix.profile.domain.usecase.discipline.unsupported;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

/**
 * Builds SaveDisciplineUnsupportedDataUseCase around a DisciplineRepository.
 */
public final class SaveDisciplineUnsupportedDataUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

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
