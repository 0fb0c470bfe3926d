package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CoreCredentialsApi;
import com.syverix.credentialing.data.api.CredentialsApi;
import com.syverix.credentialing.data.mapper.credentials.RequirementCheckCredentialMapper;
import com.syverix.credentialing.data.mapper.w9.W9Mapper;

import ej.a_2;

/**
 * Builds MiscCredentialsRepositoryImpl from five providers, all resolved on each get(). Both
 * CoreCredentialsApi and CredentialsApi are injected, so they are separate dependencies.
 */
public final class MiscCredentialsRepositoryImpl_Factory implements g_2 {
  private a_2<CoreCredentialsApi> coreCredentialsApiProvider;

  private a_2<CredentialsApi> credentialsApiProvider;

  private a_2<AccountRefresher> accountRefresherProvider;

  private a_2<W9Mapper> w9MapperProvider;

  private a_2<RequirementCheckCredentialMapper> requirementCheckCredentialMapperProvider;

  @Override
  public MiscCredentialsRepositoryImpl get() {
    return newInstance(coreCredentialsApiProvider.get(), credentialsApiProvider.get(),
        accountRefresherProvider.get(), w9MapperProvider.get(),
        requirementCheckCredentialMapperProvider.get());
  }

  /**
   * Argument order must mirror the MiscCredentialsRepositoryImpl constructor: core API,
   * credentials API, account refresher, W9 mapper, then requirement check mapper.
   */
  public static MiscCredentialsRepositoryImpl newInstance(CoreCredentialsApi coreCredentialsApi,
      CredentialsApi credentialsApi, AccountRefresher accountRefresher, W9Mapper w9Mapper,
      RequirementCheckCredentialMapper requirementCheckCredentialMapper) {
    return new MiscCredentialsRepositoryImpl(coreCredentialsApi, credentialsApi, accountRefresher, w9Mapper, requirementCheckCredentialMapper);
  }
}
