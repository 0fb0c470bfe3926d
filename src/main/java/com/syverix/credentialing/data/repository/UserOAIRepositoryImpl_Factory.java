package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.coredata.data.networking.api.account.AccountApi;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CredentialsApi;
import com.syverix.credentialing.data.mapper.oai.FilesMultipartMapper;
import com.syverix.credentialing.data.mapper.oai.OAIPolicyMapper;

import ej.a_2;

/**
 * Builds UserOAIRepositoryImpl from five providers. AccountApi comes from the core data module,
 * unlike the credentialing APIs.
 */
public final class UserOAIRepositoryImpl_Factory implements g_2 {
  private a_2<CredentialsApi> credentialsApiProvider;

  private a_2<AccountRefresher> accountRefresherProvider;

  private a_2<AccountApi> accountApiProvider;

  private a_2<OAIPolicyMapper> oaiPolicyMapperProvider;

  private a_2<FilesMultipartMapper> filesMultipartMapperProvider;

  @Override
  public UserOAIRepositoryImpl get() {
    return newInstance(credentialsApiProvider.get(), accountRefresherProvider.get(), accountApiProvider.get(), oaiPolicyMapperProvider.get(), filesMultipartMapperProvider.get());
  }

  /**
   * Keep this order aligned with the UserOAIRepositoryImpl constructor. The refresher comes before
   * the account API, and the policy mapper comes before the multipart mapper.
   */
  public static UserOAIRepositoryImpl newInstance(CredentialsApi credentialsApi,
      AccountRefresher accountRefresher, AccountApi accountApi, OAIPolicyMapper oaiPolicyMapper,
      FilesMultipartMapper filesMultipartMapper) {
    return new UserOAIRepositoryImpl(credentialsApi, accountRefresher, accountApi, oaiPolicyMapper, filesMultipartMapper);
  }
}
