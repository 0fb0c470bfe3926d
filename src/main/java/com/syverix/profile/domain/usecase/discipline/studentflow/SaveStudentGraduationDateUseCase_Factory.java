/*
 * Creates SaveStudentGraduationDateUseCase objects that depend on a DisciplineRepository supplied
 * through a provider held from construction.
 */
package com.syverix.profile.domain.usecase.discipline.studentflow;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

public final class SaveStudentGraduationDateUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

  public SaveStudentGraduationDateUseCase_Factory(Provider<DisciplineRepository> disciplineRepositoryProvider) {
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
  }

  @Override
  public SaveStudentGraduationDateUseCase get() {
    // The repository is looked up when get runs, not at construction. Building the factory
    // therefore never triggers creation of the repository; only get does.
    return newSaveStudentGraduationDateUseCase(disciplineRepositoryProvider.get());
  }

  public static SaveStudentGraduationDateUseCase newSaveStudentGraduationDateUseCase(
      DisciplineRepository disciplineRepository) {
    return new SaveStudentGraduationDateUseCase(disciplineRepository);
  }
}
