package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.coredata.model.common.mapper.StateMapper;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CoreCredentialsApi;

import ej.a_2;

/**
 * Builds UserStatesRepositoryImpl from the core API, the account refresher and the state mapper,
 * resolving each from its provider on every get().
 */
public final class UserStatesRepositoryImpl_Factory implements g_2 {
  private a_2<CoreCredentialsApi> coreCredentialsApiProvider;

  private a_2<AccountRefresher> accountRefresherProvider;

  private a_2<StateMapper> stateMapperProvider;

  @Override
  public UserStatesRepositoryImpl get() {
    return newInstance(coreCredentialsApiProvider.get(), accountRefresherProvider.get(), stateMapperProvider.get());
  }

  public static UserStatesRepositoryImpl newInstance(CoreCredentialsApi coreCredentialsApi,
      AccountRefresher accountRefresher, StateMapper stateMapper) {
    return new UserStatesRepositoryImpl(coreCredentialsApi, accountRefresher, stateMapper);
  }
}
