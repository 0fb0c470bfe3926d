/*
 * Builds CredentialsSectionRepositoryImpl objects from a CoreCredentialsApi and a
 * CredentialSectionMapper. get() resolves the two providers, API first, and passes the values to
 * newInstance, which forwards them unchanged to the repository constructor.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.credentialing.data.api.CoreCredentialsApi;
import com.syverix.credentialing.data.mapper.credentials.CredentialSectionMapper;

import javax.inject.Provider;

public final class CredentialsSectionRepositoryImpl_Factory implements Factory {
  /**
   * Although the field is named credentialsApiProvider, the type it supplies is
   * CoreCredentialsApi, not CredentialsApi.
   */
  private Provider<CoreCredentialsApi> credentialsApiProvider;

  private Provider<CredentialSectionMapper> credentialSectionMapperProvider;

  public CredentialsSectionRepositoryImpl_Factory(Provider<CoreCredentialsApi> credentialsApiProvider, Provider<CredentialSectionMapper> credentialSectionMapperProvider) {
    this.credentialsApiProvider = credentialsApiProvider;
    this.credentialSectionMapperProvider = credentialSectionMapperProvider;
  }

  @Override
  public CredentialsSectionRepositoryImpl get() {
    // If the API provider throws, the mapper provider is never asked and no repository is built.
    return newInstance(credentialsApiProvider.get(), credentialSectionMapperProvider.get());
  }

  public static CredentialsSectionRepositoryImpl newInstance(CoreCredentialsApi credentialsApi,
      CredentialSectionMapper credentialSectionMapper) {
    return new CredentialsSectionRepositoryImpl(credentialsApi, credentialSectionMapper);
  }
}
