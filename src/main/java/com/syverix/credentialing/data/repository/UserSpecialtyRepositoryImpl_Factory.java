package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.coredata.model.common.mapper.SpecialtyMapper;
import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CoreCredentialsApi;

import ej.a_2;

/**
 * Builds UserSpecialtyRepositoryImpl. This is the only repository shown that takes AccountCache as
 * well as AccountRefresher. The field named credentialsApiProvider holds a CoreCredentialsApi.
 */
public final class UserSpecialtyRepositoryImpl_Factory implements g_2 {
  private a_2<CoreCredentialsApi> credentialsApiProvider;

  private a_2<AccountCache> accountCacheProvider;

  private a_2<SpecialtyMapper> specialtyMapperProvider;

  private a_2<AccountRefresher> accountRefresherProvider;

  @Override
  public UserSpecialtyRepositoryImpl get() {
    return newInstance(credentialsApiProvider.get(), accountCacheProvider.get(), specialtyMapperProvider.get(), accountRefresherProvider.get());
  }

  public static UserSpecialtyRepositoryImpl newInstance(CoreCredentialsApi credentialsApi,
      AccountCache accountCache, SpecialtyMapper specialtyMapper,
      AccountRefresher accountRefresher) {
    return new UserSpecialtyRepositoryImpl(credentialsApi, accountCache, specialtyMapper, accountRefresher);
  }
}
