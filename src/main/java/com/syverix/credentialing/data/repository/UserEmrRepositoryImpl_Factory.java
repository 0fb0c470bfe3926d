package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.credentialing.data.api.EmrApi;
import com.syverix.credentialing.data.mapper.skill.EmrMapper;

import ej.a_2;

/**
 * Builds UserEmrRepositoryImpl from the EMR API and EmrMapper; each get() resolves both and
 * returns a new repository.
 */
public final class UserEmrRepositoryImpl_Factory implements g_2 {
  private a_2<EmrApi> emrApiProvider;

  private a_2<EmrMapper> emrMapperProvider;

  @Override
  public UserEmrRepositoryImpl get() {
    return newInstance(emrApiProvider.get(), emrMapperProvider.get());
  }

  public static UserEmrRepositoryImpl newInstance(EmrApi emrApi, EmrMapper emrMapper) {
    return new UserEmrRepositoryImpl(emrApi, emrMapper);
  }
}
