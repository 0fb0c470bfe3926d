/*
 * Supplies UserSpecialtyRepositoryImpl objects built from a CoreCredentialsApi, an AccountCache, a
 * SpecialtyMapper and an AccountRefresher. get() resolves the four providers in that order and
 * hands the values to newInstance, which calls the constructor.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.model.common.mapper.SpecialtyMapper;
import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CoreCredentialsApi;

import javax.inject.Provider;

public final class UserSpecialtyRepositoryImpl_Factory implements Factory {
  /**
   * Named credentialsApiProvider, but the type it supplies is CoreCredentialsApi.
   */
  private Provider<CoreCredentialsApi> credentialsApiProvider;

  /**
   * Of the repositories in this document, only this one receives an AccountCache alongside the
   * refresher.
   */
  private Provider<AccountCache> accountCacheProvider;

  private Provider<SpecialtyMapper> specialtyMapperProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  public UserSpecialtyRepositoryImpl_Factory(Provider<CoreCredentialsApi> credentialsApiProvider, Provider<AccountCache> accountCacheProvider, Provider<SpecialtyMapper> specialtyMapperProvider, Provider<AccountRefresher> accountRefresherProvider) {
    this.credentialsApiProvider = credentialsApiProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.specialtyMapperProvider = specialtyMapperProvider;
    this.accountRefresherProvider = accountRefresherProvider;
  }

  @Override
  public UserSpecialtyRepositoryImpl get() {
    // A failing provider ends the call before the later providers are asked.
    return newInstance(credentialsApiProvider.get(), accountCacheProvider.get(), specialtyMapperProvider.get(), accountRefresherProvider.get());
  }

  public static UserSpecialtyRepositoryImpl newInstance(CoreCredentialsApi credentialsApi,
      AccountCache accountCache, SpecialtyMapper specialtyMapper,
      AccountRefresher accountRefresher) {
    return new UserSpecialtyRepositoryImpl(credentialsApi, accountCache, specialtyMapper, accountRefresher);
  }
}
