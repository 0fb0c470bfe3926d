/*
 * Builds DownloadDocumentUseCase from the UserDocumentsRepository. The constructor only keeps the
 * repository provider. get() resolves it and passes the result through the static creator, which
 * invokes the use case constructor.
 */
package com.syverix.credentialing.domain.usecase.documents;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserDocumentsRepository;

import javax.inject.Provider;

public final class DownloadDocumentUseCase_Factory implements Factory<DownloadDocumentUseCase> {
  private Provider<UserDocumentsRepository> documentsRepositoryProvider;

  public DownloadDocumentUseCase_Factory(Provider<UserDocumentsRepository> documentsRepositoryProvider) {
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public DownloadDocumentUseCase get() {
    return newDownloadDocumentUseCase(documentsRepositoryProvider.get());
  }

  /**
   * Callable directly when a repository instance is already at hand.
   */
  public static DownloadDocumentUseCase newDownloadDocumentUseCase(
      UserDocumentsRepository documentsRepository) {
    return new DownloadDocumentUseCase(documentsRepository);
  }
}
