package com.syverix.profile.data.repository;

import cj.g_2;

import com.syverix.profile.data.api.DisciplineApi;
import com.syverix.profile.data.mapper.discipline.AvailableShiftCountErrorMapper;

import ej.a_2;

/**
 * Builds DisciplineRepositoryImpl from an API and an error mapper, each read from its own
 * provider.
 */
public final class DisciplineRepositoryImpl_Factory implements g_2 {
  private a_2<DisciplineApi> disciplineApiProvider;

  private a_2<AvailableShiftCountErrorMapper> availableShiftCountErrorMapperProvider;

  @Override
  public DisciplineRepositoryImpl get() {
    // Both providers are read on every call, so each call returns a new repository built from
    // whatever they supply.
    return newDisciplineRepositoryImpl(disciplineApiProvider.get(), availableShiftCountErrorMapperProvider.get());
  }

  public static DisciplineRepositoryImpl newDisciplineRepositoryImpl(DisciplineApi disciplineApi,
      AvailableShiftCountErrorMapper availableShiftCountErrorMapper) {
    return new DisciplineRepositoryImpl(disciplineApi, availableShiftCountErrorMapper);
  }
}
