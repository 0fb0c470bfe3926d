/*
 * Builds UserStatesRepositoryImpl from a CoreCredentialsApi, an AccountRefresher and a
 * StateMapper. get() pulls one value from each provider, API first, and passes them to
 * newInstance, which calls the constructor.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.model.common.mapper.StateMapper;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CoreCredentialsApi;

import javax.inject.Provider;

public final class UserStatesRepositoryImpl_Factory implements Factory {
  private Provider<CoreCredentialsApi> coreCredentialsApiProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  private Provider<StateMapper> stateMapperProvider;

  /**
   * Keeps the providers unresolved; each get() call obtains its dependencies anew, and whether
   * they are shared depends on the bindings.
   */
  public UserStatesRepositoryImpl_Factory(Provider<CoreCredentialsApi> coreCredentialsApiProvider, Provider<AccountRefresher> accountRefresherProvider, Provider<StateMapper> stateMapperProvider) {
    this.coreCredentialsApiProvider = coreCredentialsApiProvider;
    this.accountRefresherProvider = accountRefresherProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public UserStatesRepositoryImpl get() {
    return newInstance(coreCredentialsApiProvider.get(), accountRefresherProvider.get(), stateMapperProvider.get());
  }

  public static UserStatesRepositoryImpl newInstance(CoreCredentialsApi coreCredentialsApi,
      AccountRefresher accountRefresher, StateMapper stateMapper) {
    // Arguments go straight to the constructor with no checks.
    return new UserStatesRepositoryImpl(coreCredentialsApi, accountRefresher, stateMapper);
  }
}
