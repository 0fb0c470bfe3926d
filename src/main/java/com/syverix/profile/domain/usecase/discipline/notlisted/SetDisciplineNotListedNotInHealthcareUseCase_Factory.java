/*
 * Builds SetDisciplineNotListedNotInHealthcareUseCase objects around a DisciplineRepository. The
 * constructor keeps the provider, get resolves it, and the static helper calls the use-case
 * constructor.
 */
package com.syverix.profile.domain.usecase.discipline.notlisted;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.DisciplineRepository;

import javax.inject.Provider;

public final class SetDisciplineNotListedNotInHealthcareUseCase_Factory implements Factory {
  private Provider<DisciplineRepository> disciplineRepositoryProvider;

  public SetDisciplineNotListedNotInHealthcareUseCase_Factory(Provider<DisciplineRepository> disciplineRepositoryProvider) {
    this.disciplineRepositoryProvider = disciplineRepositoryProvider;
  }

  @Override
  public SetDisciplineNotListedNotInHealthcareUseCase get() {
    // No caching happens here: each get returns a new use case, even when the provider returns the
    // same repository.
    return newSetDisciplineNotListedNotInHealthcareUseCase(disciplineRepositoryProvider.get());
  }

  public static SetDisciplineNotListedNotInHealthcareUseCase newSetDisciplineNotListedNotInHealthcareUseCase(
      DisciplineRepository disciplineRepository) {
    return new SetDisciplineNotListedNotInHealthcareUseCase(disciplineRepository);
  }
}
