package com.syverix.profile.domain.usecase.discipline.notlisted;

import cj.g_2;

import com.syverix.profile.domain.repository.DisciplineRepository;

import ej.a_2;

/**
 * Builds SetDisciplineNotListedNotInHealthcareUseCase around a DisciplineRepository.
 */
public final class SetDisciplineNotListedNotInHealthcareUseCase_Factory implements g_2 {
  private a_2<DisciplineRepository> disciplineRepositoryProvider;

  @Override
  public SetDisciplineNotListedNotInHealthcareUseCase get() {
    // The repository provider is read on every call, so use case instances are never reused.
    return newSetDisciplineNotListedNotInHealthcareUseCase(disciplineRepositoryProvider.get());
  }

  public static SetDisciplineNotListedNotInHealthcareUseCase newSetDisciplineNotListedNotInHealthcareUseCase(
      DisciplineRepository disciplineRepository) {
    return new SetDisciplineNotListedNotInHealthcareUseCase(disciplineRepository);
  }
}
