package com.syverix.credentialing.data.mapper.oai;

import cj.g_2;

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper;
import com.syverix.credentialing.data.mapper.documents.DocumentPageMapper;

import ej.a_2;

/**
 * Builds OAIPolicyMapper from two mapper providers; each get() resolves both dependencies again
 * before constructing a new policy mapper.
 */
public final class OAIPolicyMapper_Factory implements g_2 {
  private a_2<DocumentPageMapper> documentPageMapperProvider;

  private a_2<CredentialStatusMapper> credentialStatusMapperProvider;

  @Override
  public OAIPolicyMapper get() {
    return newInstance(documentPageMapperProvider.get(), credentialStatusMapperProvider.get());
  }

  /**
   * Parameter order here matches the OAIPolicyMapper constructor: the document page mapper comes
   * first, then the credential status mapper.
   */
  public static OAIPolicyMapper newInstance(DocumentPageMapper documentPageMapper,
      CredentialStatusMapper credentialStatusMapper) {
    return new OAIPolicyMapper(documentPageMapper, credentialStatusMapper);
  }
}
