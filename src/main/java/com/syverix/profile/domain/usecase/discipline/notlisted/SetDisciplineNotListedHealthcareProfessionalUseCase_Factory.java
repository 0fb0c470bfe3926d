package com.syverix.profile.domain.usecase.discipline.notlisted;

import cj.g_2;

import com.syverix.profile.domain.repository.DisciplineRepository;

import ej.a_2;

/**
 * Builds SetDisciplineNotListedHealthcareProfessionalUseCase around a DisciplineRepository.
 */
public final class SetDisciplineNotListedHealthcareProfessionalUseCase_Factory implements g_2 {
  private a_2<DisciplineRepository> disciplineRepositoryProvider;

  @Override
  public SetDisciplineNotListedHealthcareProfessionalUseCase get() {
    // The repository provider is read on every call, so each call yields a new use case instance.
    return newSetDisciplineNotListedHealthcareProfessionalUseCase(disciplineRepositoryProvider.get());
  }

  public static SetDisciplineNotListedHealthcareProfessionalUseCase newSetDisciplineNotListedHealthcareProfessionalUseCase(
      DisciplineRepository disciplineRepository) {
    return new SetDisciplineNotListedHealthcareProfessionalUseCase(disciplineRepository);
  }
}
