/*
 * Creates UserDisciplineRepositoryImpl objects from a UserDisciplineApi and a DisciplineMapper.
 * Both come from providers when get() runs and are passed to newInstance, which calls the
 * constructor.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.credentialing.data.api.UserDisciplineApi;
import com.syverix.credentialing.data.mapper.discipline.DisciplineMapper;

import javax.inject.Provider;

public final class UserDisciplineRepositoryImpl_Factory implements Factory {
  private Provider<UserDisciplineApi> userDisciplineApiProvider;

  private Provider<DisciplineMapper> disciplineMapperProvider;

  /**
   * Only stores the providers; nothing is resolved or validated until get().
   */
  public UserDisciplineRepositoryImpl_Factory(Provider<UserDisciplineApi> userDisciplineApiProvider, Provider<DisciplineMapper> disciplineMapperProvider) {
    this.userDisciplineApiProvider = userDisciplineApiProvider;
    this.disciplineMapperProvider = disciplineMapperProvider;
  }

  @Override
  public UserDisciplineRepositoryImpl get() {
    // The API provider is asked first, then the mapper's; if the first throws, the second is
    // skipped.
    return newInstance(userDisciplineApiProvider.get(), disciplineMapperProvider.get());
  }

  public static UserDisciplineRepositoryImpl newInstance(UserDisciplineApi userDisciplineApi,
      DisciplineMapper disciplineMapper) {
    return new UserDisciplineRepositoryImpl(userDisciplineApi, disciplineMapper);
  }
}
