/*
 * Builds UserOAIRepositoryImpl from a CredentialsApi, an AccountRefresher, an AccountApi, an
 * OAIPolicyMapper and a FilesMultipartMapper. The constructor only records the providers. get()
 * resolves all five in that order and passes them to newInstance, which forwards them unchanged to
 * the repository constructor.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.data.networking.api.account.AccountApi;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CredentialsApi;
import com.syverix.credentialing.data.mapper.oai.FilesMultipartMapper;
import com.syverix.credentialing.data.mapper.oai.OAIPolicyMapper;

import javax.inject.Provider;

public final class UserOAIRepositoryImpl_Factory implements Factory {
  private Provider<CredentialsApi> credentialsApiProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  /**
   * AccountApi comes from the core account networking package, separate from the credentials API
   * clients used by the other repositories in this document.
   */
  private Provider<AccountApi> accountApiProvider;

  private Provider<OAIPolicyMapper> oaiPolicyMapperProvider;

  private Provider<FilesMultipartMapper> filesMultipartMapperProvider;

  public UserOAIRepositoryImpl_Factory(Provider<CredentialsApi> credentialsApiProvider, Provider<AccountRefresher> accountRefresherProvider, Provider<AccountApi> accountApiProvider, Provider<OAIPolicyMapper> oaiPolicyMapperProvider, Provider<FilesMultipartMapper> filesMultipartMapperProvider) {
    this.credentialsApiProvider = credentialsApiProvider;
    this.accountRefresherProvider = accountRefresherProvider;
    this.accountApiProvider = accountApiProvider;
    this.oaiPolicyMapperProvider = oaiPolicyMapperProvider;
    this.filesMultipartMapperProvider = filesMultipartMapperProvider;
  }

  @Override
  public UserOAIRepositoryImpl get() {
    // Resolved left to right; a provider that throws leaves the later ones unrequested, and no
    // repository is built.
    return newInstance(credentialsApiProvider.get(), accountRefresherProvider.get(), accountApiProvider.get(), oaiPolicyMapperProvider.get(), filesMultipartMapperProvider.get());
  }

  public static UserOAIRepositoryImpl newInstance(CredentialsApi credentialsApi,
      AccountRefresher accountRefresher, AccountApi accountApi, OAIPolicyMapper oaiPolicyMapper,
      FilesMultipartMapper filesMultipartMapper) {
    // No null checks here; the values reach the constructor exactly as passed.
    return new UserOAIRepositoryImpl(credentialsApi, accountRefresher, accountApi, oaiPolicyMapper, filesMultipartMapper);
  }
}
