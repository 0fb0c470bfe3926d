/*
 * Assembles MiscCredentialsRepositoryImpl from two API clients, an AccountRefresher and two
 * mappers. The constructor holds every dependency as a Provider, and none is resolved until get().
 * get() passes the five values to newInstance in constructor order. Each get() call resolves all
 * five again, so whether two repositories share an API client depends on how those providers are
 * bound.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CoreCredentialsApi;
import com.syverix.credentialing.data.api.CredentialsApi;
import com.syverix.credentialing.data.mapper.credentials.RequirementCheckCredentialMapper;
import com.syverix.credentialing.data.mapper.w9.W9Mapper;

import javax.inject.Provider;

public final class MiscCredentialsRepositoryImpl_Factory implements Factory {
  /**
   * The two API providers have distinct types, CoreCredentialsApi and CredentialsApi, so a swap of
   * the two at the call site would fail to compile.
   */
  private Provider<CoreCredentialsApi> coreCredentialsApiProvider;

  private Provider<CredentialsApi> credentialsApiProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  private Provider<W9Mapper> w9MapperProvider;

  private Provider<RequirementCheckCredentialMapper> requirementCheckCredentialMapperProvider;

  public MiscCredentialsRepositoryImpl_Factory(Provider<CoreCredentialsApi> coreCredentialsApiProvider, Provider<CredentialsApi> credentialsApiProvider, Provider<AccountRefresher> accountRefresherProvider, Provider<W9Mapper> w9MapperProvider, Provider<RequirementCheckCredentialMapper> requirementCheckCredentialMapperProvider) {
    this.coreCredentialsApiProvider = coreCredentialsApiProvider;
    this.credentialsApiProvider = credentialsApiProvider;
    this.accountRefresherProvider = accountRefresherProvider;
    this.w9MapperProvider = w9MapperProvider;
    this.requirementCheckCredentialMapperProvider = requirementCheckCredentialMapperProvider;
  }

  @Override
  public MiscCredentialsRepositoryImpl get() {
    // The providers are asked left to right; an exception from any one of them aborts
    // construction, and the providers after it are never asked.
    return newInstance(coreCredentialsApiProvider.get(), credentialsApiProvider.get(),
        accountRefresherProvider.get(), w9MapperProvider.get(),
        requirementCheckCredentialMapperProvider.get());
  }

  public static MiscCredentialsRepositoryImpl newInstance(CoreCredentialsApi coreCredentialsApi,
      CredentialsApi credentialsApi, AccountRefresher accountRefresher, W9Mapper w9Mapper,
      RequirementCheckCredentialMapper requirementCheckCredentialMapper) {
    return new MiscCredentialsRepositoryImpl(coreCredentialsApi, credentialsApi, accountRefresher, w9Mapper, requirementCheckCredentialMapper);
  }
}
