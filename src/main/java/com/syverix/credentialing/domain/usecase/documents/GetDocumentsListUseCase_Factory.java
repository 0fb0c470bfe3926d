/*
 * Builds GetDocumentsListUseCase from a DocumentsCache and a UserDocumentsRepository. Inside
 * get(), the cache provider is resolved first and the repository provider second.
 */
package com.syverix.credentialing.domain.usecase.documents;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserDocumentsRepository;

import javax.inject.Provider;

public final class GetDocumentsListUseCase_Factory implements Factory<GetDocumentsListUseCase> {
  private Provider<DocumentsCache> cacheProvider;

  private Provider<UserDocumentsRepository> documentsRepositoryProvider;

  public GetDocumentsListUseCase_Factory(Provider<DocumentsCache> cacheProvider, Provider<UserDocumentsRepository> documentsRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public GetDocumentsListUseCase get() {
    return newGetDocumentsListUseCase(cacheProvider.get(), documentsRepositoryProvider.get());
  }

  /**
   * Static path that takes the cache and repository in the constructor's order. get() delegates
   * here, so both routes construct the use case identically.
   */
  public static GetDocumentsListUseCase newGetDocumentsListUseCase(DocumentsCache cache,
      UserDocumentsRepository documentsRepository) {
    return new GetDocumentsListUseCase(cache, documentsRepository);
  }
}
