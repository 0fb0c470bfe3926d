/*
 * Assembles a DisciplineRepositoryImpl from two dependencies, the discipline API and the
 * shift-count error mapper. The constructor only stores the two providers. get pulls a value from
 * each provider and passes both to the static helper, which calls the repository constructor.
 */
package com.syverix.profile.data.repository;

import dagger.internal.Factory;

import com.syverix.profile.data.api.DisciplineApi;
import com.syverix.profile.data.mapper.discipline.AvailableShiftCountErrorMapper;

import javax.inject.Provider;

public final class DisciplineRepositoryImpl_Factory implements Factory {
  private Provider<DisciplineApi> disciplineApiProvider;

  private Provider<AvailableShiftCountErrorMapper> availableShiftCountErrorMapperProvider;

  public DisciplineRepositoryImpl_Factory(Provider<DisciplineApi> disciplineApiProvider,
      Provider<AvailableShiftCountErrorMapper> availableShiftCountErrorMapperProvider) {
    this.disciplineApiProvider = disciplineApiProvider;
    this.availableShiftCountErrorMapperProvider = availableShiftCountErrorMapperProvider;
  }

  @Override
  public DisciplineRepositoryImpl get() {
    // Both providers are queried on every get call, so whether the API and the mapper are shared
    // or fresh depends on how those providers are bound.
    return newDisciplineRepositoryImpl(disciplineApiProvider.get(), availableShiftCountErrorMapperProvider.get());
  }

  public static DisciplineRepositoryImpl newDisciplineRepositoryImpl(DisciplineApi disciplineApi,
      AvailableShiftCountErrorMapper availableShiftCountErrorMapper) {
    return new DisciplineRepositoryImpl(disciplineApi, availableShiftCountErrorMapper);
  }
}
