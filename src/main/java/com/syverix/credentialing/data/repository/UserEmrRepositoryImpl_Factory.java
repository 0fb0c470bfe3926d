/*
 * Constructs UserEmrRepositoryImpl objects from an EmrApi and an EmrMapper. Both providers are
 * resolved in get() and the results are passed to newInstance, which calls the constructor.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.credentialing.data.api.EmrApi;
import com.syverix.credentialing.data.mapper.skill.EmrMapper;

import javax.inject.Provider;

public final class UserEmrRepositoryImpl_Factory implements Factory {
  private Provider<EmrApi> emrApiProvider;

  private Provider<EmrMapper> emrMapperProvider;

  public UserEmrRepositoryImpl_Factory(Provider<EmrApi> emrApiProvider, Provider<EmrMapper> emrMapperProvider) {
    this.emrApiProvider = emrApiProvider;
    this.emrMapperProvider = emrMapperProvider;
  }

  @Override
  public UserEmrRepositoryImpl get() {
    // The API is fetched before the mapper; each call asks both providers again rather than
    // reusing earlier values.
    return newInstance(emrApiProvider.get(), emrMapperProvider.get());
  }

  public static UserEmrRepositoryImpl newInstance(EmrApi emrApi, EmrMapper emrMapper) {
    return new UserEmrRepositoryImpl(emrApi, emrMapper);
  }
}
