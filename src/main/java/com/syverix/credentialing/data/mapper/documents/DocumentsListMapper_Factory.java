/*
 * Builds DocumentsListMapper for Dagger from a CredentialTypeMapper and a
 * DocumentCredentialMapper, both held behind providers. get resolves them and delegates to the
 * static builder, which makes a new mapper on each call.
 */
package com.syverix.credentialing.data.mapper.documents;

import com.syverix.credentialing.data.mapper.credentials.CredentialTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsListMapper_Factory implements Factory<DocumentsListMapper> {
  private Provider<CredentialTypeMapper> credentialTypeMapperProvider;

  private Provider<DocumentCredentialMapper> documentCredentialMapperProvider;

  public DocumentsListMapper_Factory(Provider<CredentialTypeMapper> credentialTypeMapperProvider, Provider<DocumentCredentialMapper> documentCredentialMapperProvider) {
    this.credentialTypeMapperProvider = credentialTypeMapperProvider;
    this.documentCredentialMapperProvider = documentCredentialMapperProvider;
  }

  @Override
  public DocumentsListMapper get() {
    // DocumentCredentialMapper also needs a CredentialTypeMapper, so a type mapper can be
    // requested both here and while the document credential mapper is being built.
    return createDocumentsListMapper(credentialTypeMapperProvider.get(), documentCredentialMapperProvider.get());
  }

  public static DocumentsListMapper createDocumentsListMapper(
      CredentialTypeMapper credentialTypeMapper,
      DocumentCredentialMapper documentCredentialMapper) {
    return new DocumentsListMapper(credentialTypeMapper, documentCredentialMapper);
  }
}
