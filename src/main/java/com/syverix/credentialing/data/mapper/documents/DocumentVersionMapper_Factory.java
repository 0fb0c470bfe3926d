/*
 * Builds DocumentVersionMapper for Dagger, the mapper with the most dependencies here. It combines
 * a page mapper and a definition mapper from the documents package with the credential status and
 * action mappers from the credentials package. Each dependency sits behind its own provider. get
 * resolves all four and passes them to the static builder, which constructs a new mapper on each
 * call.
 */
package com.syverix.credentialing.data.mapper.documents;

import com.syverix.credentialing.data.mapper.credentials.CredentialActionMapper;
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentVersionMapper_Factory implements Factory<DocumentVersionMapper> {
  private Provider<DocumentPageMapper> documentPageMapperProvider;

  private Provider<CredentialStatusMapper> credentialStatusMapperProvider;

  private Provider<CredentialActionMapper> credentialActionMapperProvider;

  private Provider<DocumentDefinitionMapper> documentDefinitionMapperProvider;

  public DocumentVersionMapper_Factory(Provider<DocumentPageMapper> documentPageMapperProvider, Provider<CredentialStatusMapper> credentialStatusMapperProvider, Provider<CredentialActionMapper> credentialActionMapperProvider, Provider<DocumentDefinitionMapper> documentDefinitionMapperProvider) {
    this.documentPageMapperProvider = documentPageMapperProvider;
    this.credentialStatusMapperProvider = credentialStatusMapperProvider;
    this.credentialActionMapperProvider = credentialActionMapperProvider;
    this.documentDefinitionMapperProvider = documentDefinitionMapperProvider;
  }

  @Override
  public DocumentVersionMapper get() {
    // Resolution runs page, status, action, definition, the same order as the constructor's
    // parameters. CredentialStatusMapper and CredentialActionMapper each take a type mapper of
    // their own, as their factories show, so depending on how the providers are bound, this call
    // can build those as well.
    return createDocumentVersionMapper(documentPageMapperProvider.get(), credentialStatusMapperProvider.get(), credentialActionMapperProvider.get(), documentDefinitionMapperProvider.get());
  }

  public static DocumentVersionMapper createDocumentVersionMapper(
      DocumentPageMapper documentPageMapper, CredentialStatusMapper credentialStatusMapper,
      CredentialActionMapper credentialActionMapper,
      DocumentDefinitionMapper documentDefinitionMapper) {
    return new DocumentVersionMapper(documentPageMapper, credentialStatusMapper, credentialActionMapper, documentDefinitionMapper);
  }
}
