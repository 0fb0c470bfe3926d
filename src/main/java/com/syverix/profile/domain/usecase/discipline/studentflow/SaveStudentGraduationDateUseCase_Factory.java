package com.syverix.profile.domain.usecase.discipline.studentflow;

import cj.g_2;

import com.syverix.profile.domain.repository.DisciplineRepository;

import ej.a_2;

/**
 * Builds SaveStudentGraduationDateUseCase around a DisciplineRepository.
 */
public final class SaveStudentGraduationDateUseCase_Factory implements g_2 {
  private a_2<DisciplineRepository> disciplineRepositoryProvider;

  @Override
  public SaveStudentGraduationDateUseCase get() {
    // The repository provider is read on every call, so each call returns a new instance.
    return newSaveStudentGraduationDateUseCase(disciplineRepositoryProvider.get());
  }

  public static SaveStudentGraduationDateUseCase newSaveStudentGraduationDateUseCase(
      DisciplineRepository disciplineRepository) {
    return new SaveStudentGraduationDateUseCase(disciplineRepository);
  }
}
