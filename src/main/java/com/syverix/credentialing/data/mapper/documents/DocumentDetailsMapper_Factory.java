/*
 * Builds DocumentDetailsMapper for Dagger from a DocumentVersionMapper and a
 * DocumentDefinitionMapper, each supplied by a provider. get resolves both and delegates to the
 * static builder, which creates a new mapper on each call.
 */
package com.syverix.credentialing.data.mapper.documents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentDetailsMapper_Factory implements Factory<DocumentDetailsMapper> {
  private Provider<DocumentVersionMapper> documentVersionMapperProvider;

  private Provider<DocumentDefinitionMapper> documentDefinitionMapperProvider;

  public DocumentDetailsMapper_Factory(Provider<DocumentVersionMapper> documentVersionMapperProvider, Provider<DocumentDefinitionMapper> documentDefinitionMapperProvider) {
    this.documentVersionMapperProvider = documentVersionMapperProvider;
    this.documentDefinitionMapperProvider = documentDefinitionMapperProvider;
  }

  @Override
  public DocumentDetailsMapper get() {
    // DocumentVersionMapper_Factory also asks for a DocumentDefinitionMapper, so this call can
    // reach a definition mapper provider twice, once directly and once through the version mapper.
    return createDocumentDetailsMapper(documentVersionMapperProvider.get(), documentDefinitionMapperProvider.get());
  }

  public static DocumentDetailsMapper createDocumentDetailsMapper(
      DocumentVersionMapper documentVersionMapper,
      DocumentDefinitionMapper documentDefinitionMapper) {
    return new DocumentDetailsMapper(documentVersionMapper, documentDefinitionMapper);
  }
}
