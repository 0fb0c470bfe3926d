/*
 * Produces SaveDisciplineUnsupportedDataUseCase objects around a DisciplineRepository. A factory
 * is made either with the public constructor or with the static create method, and both only store
 * the provider. get then resolves the repository and passes it to the static helper, which calls
 * the use-case constructor.
 */
package com.syverix.profile.domain.usecase.discipline.unsupported;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

public final class SaveDisciplineUnsupportedDataUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

  public SaveDisciplineUnsupportedDataUseCase_Factory(
      Provider<DisciplineRepository> disciplineRepositoryProvider) {
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
  }

  /**
   * Has the same effect as the constructor and returns a new factory on each call, not a shared
   * one.
   */
  public static SaveDisciplineUnsupportedDataUseCase_Factory create(
      Provider<DisciplineRepository> disciplineRepositoryProvider) {
    return new SaveDisciplineUnsupportedDataUseCase_Factory(disciplineRepositoryProvider);
  }

  @Override
  public SaveDisciplineUnsupportedDataUseCase get() {
    return newSaveDisciplineUnsupportedDataUseCase(disciplineRepositoryProvider.get());
  }

  public static SaveDisciplineUnsupportedDataUseCase newSaveDisciplineUnsupportedDataUseCase(
      DisciplineRepository disciplineRepository) {
    return new SaveDisciplineUnsupportedDataUseCase(disciplineRepository);
  }
}
