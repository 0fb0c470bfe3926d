/*
 * Creates OAIPolicyMapper objects from a DocumentPageMapper and a CredentialStatusMapper. Both
 * arrive as providers. get() resolves them and forwards the results to newInstance, which calls
 * the constructor with the page mapper first.
 */
package com.syverix.credentialing.data.mapper.oai;

import dagger.internal.Factory;

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper;
import com.syverix.credentialing.data.mapper.documents.DocumentPageMapper;

import javax.inject.Provider;

public final class OAIPolicyMapper_Factory implements Factory {
  private Provider<DocumentPageMapper> documentPageMapperProvider;

  private Provider<CredentialStatusMapper> credentialStatusMapperProvider;

  public OAIPolicyMapper_Factory(Provider<DocumentPageMapper> documentPageMapperProvider,
      Provider<CredentialStatusMapper> credentialStatusMapperProvider) {
    this.documentPageMapperProvider = documentPageMapperProvider;
    this.credentialStatusMapperProvider = credentialStatusMapperProvider;
  }

  @Override
  public OAIPolicyMapper get() {
    // The page mapper's provider is asked before the status mapper's; if the first throws, the
    // second is never requested.
    return newInstance(documentPageMapperProvider.get(), credentialStatusMapperProvider.get());
  }

  public static OAIPolicyMapper newInstance(DocumentPageMapper documentPageMapper,
      CredentialStatusMapper credentialStatusMapper) {
    return new OAIPolicyMapper(documentPageMapper, credentialStatusMapper);
  }
}
