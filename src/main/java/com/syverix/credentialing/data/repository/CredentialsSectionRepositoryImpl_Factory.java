package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.credentialing.data.api.CoreCredentialsApi;
import com.syverix.credentialing.data.mapper.credentials.CredentialSectionMapper;

import ej.a_2;

/**
 * Builds CredentialsSectionRepositoryImpl from the core credentials API and the section mapper.
 * The field name credentialsApiProvider holds a CoreCredentialsApi, not a CredentialsApi.
 */
public final class CredentialsSectionRepositoryImpl_Factory implements g_2 {
  private a_2<CoreCredentialsApi> credentialsApiProvider;

  private a_2<CredentialSectionMapper> credentialSectionMapperProvider;

  @Override
  public CredentialsSectionRepositoryImpl get() {
    return newInstance(credentialsApiProvider.get(), credentialSectionMapperProvider.get());
  }

  public static CredentialsSectionRepositoryImpl newInstance(CoreCredentialsApi credentialsApi,
      CredentialSectionMapper credentialSectionMapper) {
    return new CredentialsSectionRepositoryImpl(credentialsApi, credentialSectionMapper);
  }
}
