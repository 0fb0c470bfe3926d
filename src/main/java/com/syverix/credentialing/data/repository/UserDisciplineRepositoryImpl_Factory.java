package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.credentialing.data.api.UserDisciplineApi;
import com.syverix.credentialing.data.mapper.discipline.DisciplineMapper;

import ej.a_2;

/**
 * Builds UserDisciplineRepositoryImpl from the discipline API and its mapper, resolving both from
 * their providers on every get().
 */
public final class UserDisciplineRepositoryImpl_Factory implements g_2 {
  private a_2<UserDisciplineApi> userDisciplineApiProvider;

  private a_2<DisciplineMapper> disciplineMapperProvider;

  @Override
  public UserDisciplineRepositoryImpl get() {
    return newInstance(userDisciplineApiProvider.get(), disciplineMapperProvider.get());
  }

  public static UserDisciplineRepositoryImpl newInstance(UserDisciplineApi userDisciplineApi,
      DisciplineMapper disciplineMapper) {
    return new UserDisciplineRepositoryImpl(userDisciplineApi, disciplineMapper);
  }
}
