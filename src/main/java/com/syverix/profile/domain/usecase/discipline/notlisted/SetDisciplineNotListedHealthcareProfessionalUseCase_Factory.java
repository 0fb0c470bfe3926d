/*
 * Builds SetDisciplineNotListedHealthcareProfessionalUseCase objects, each holding a
 * DisciplineRepository. The provider passed to the constructor is stored and resolved on every get
 * call. The static helper does the actual construction, so a caller that already holds a
 * repository can build the use case without a provider.
 */
package com.syverix.profile.domain.usecase.discipline.notlisted;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

public final class SetDisciplineNotListedHealthcareProfessionalUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

  public SetDisciplineNotListedHealthcareProfessionalUseCase_Factory(Provider<DisciplineRepository> disciplineRepositoryProvider) {
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
  }

  @Override
  public SetDisciplineNotListedHealthcareProfessionalUseCase get() {
    return newSetDisciplineNotListedHealthcareProfessionalUseCase(disciplineRepositoryProvider.get());
  }

  public static SetDisciplineNotListedHealthcareProfessionalUseCase newSetDisciplineNotListedHealthcareProfessionalUseCase(
      DisciplineRepository disciplineRepository) {
    return new SetDisciplineNotListedHealthcareProfessionalUseCase(disciplineRepository);
  }
}
