/*
 * Builds DocumentCredentialMapper for Dagger, reusing the credential type and status mappers from
 * the credentials package. get fetches both from their providers and constructs a new mapper
 * through the static method, which also accepts mappers already in hand.
 */
package com.syverix.credentialing.data.mapper.documents;

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper;
import com.syverix.credentialing.data.mapper.credentials.CredentialTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCredentialMapper_Factory implements Factory<DocumentCredentialMapper> {
  private Provider<CredentialTypeMapper> credentialTypeMapperProvider;

  private Provider<CredentialStatusMapper> credentialStatusMapperProvider;

  public DocumentCredentialMapper_Factory(Provider<CredentialTypeMapper> credentialTypeMapperProvider, Provider<CredentialStatusMapper> credentialStatusMapperProvider) {
    this.credentialTypeMapperProvider = credentialTypeMapperProvider;
    this.credentialStatusMapperProvider = credentialStatusMapperProvider;
  }

  @Override
  public DocumentCredentialMapper get() {
    // The type mapper is resolved before the status mapper, the same order in which the
    // DocumentCredentialMapper constructor receives them.
    return createDocumentCredentialMapper(credentialTypeMapperProvider.get(), credentialStatusMapperProvider.get());
  }

  public static DocumentCredentialMapper createDocumentCredentialMapper(
      CredentialTypeMapper credentialTypeMapper,
      CredentialStatusMapper credentialStatusMapper) {
    return new DocumentCredentialMapper(credentialTypeMapper, credentialStatusMapper);
  }
}
