/*
 * Builds GetDocumentDetailsUseCase from a DocumentsCache and a UserDocumentsRepository. get()
 * resolves the cache provider before the repository provider and hands both to the static creator.
 */
package com.syverix.credentialing.domain.usecase.documents;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserDocumentsRepository;

import javax.inject.Provider;

public final class GetDocumentDetailsUseCase_Factory implements Factory<GetDocumentDetailsUseCase> {
  /**
   * The same cache type is injected into the list, upload, refresh and clear use cases. How this
   * provider is bound decides whether they all see one set of cached documents.
   */
  private Provider<DocumentsCache> cacheProvider;

  private Provider<UserDocumentsRepository> documentsRepositoryProvider;

  public GetDocumentDetailsUseCase_Factory(Provider<DocumentsCache> cacheProvider, Provider<UserDocumentsRepository> documentsRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public GetDocumentDetailsUseCase get() {
    return newGetDocumentDetailsUseCase(cacheProvider.get(), documentsRepositoryProvider.get());
  }

  public static GetDocumentDetailsUseCase newGetDocumentDetailsUseCase(DocumentsCache cache,
      UserDocumentsRepository documentsRepository) {
    return new GetDocumentDetailsUseCase(cache, documentsRepository);
  }
}
