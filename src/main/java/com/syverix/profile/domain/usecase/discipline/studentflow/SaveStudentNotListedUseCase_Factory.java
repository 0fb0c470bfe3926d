/*
 * Supplies SaveStudentNotListedUseCase objects built from a DisciplineRepository provider stored
 * at construction. get resolves the provider and delegates to the static helper.
 */
package com.syverix.profile.domain.usecase.discipline.studentflow;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

public final class SaveStudentNotListedUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

  public SaveStudentNotListedUseCase_Factory(Provider<DisciplineRepository> disciplineRepositoryProvider) {
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
  }

  @Override
  public SaveStudentNotListedUseCase get() {
    return newSaveStudentNotListedUseCase(disciplineRepositoryProvider.get());
  }

  /**
   * Static, so the use case can be built directly from a repository without going through a
   * provider or a factory instance.
   */
  public static SaveStudentNotListedUseCase newSaveStudentNotListedUseCase(
      DisciplineRepository disciplineRepository) {
    return new SaveStudentNotListedUseCase(disciplineRepository);
  }
}
