/*
 * Builds UploadDocumentsUseCase from three parts: the DocumentsCache, the UserDocumentsRepository
 * and a RefreshCredentialsSectionsUseCase from the core domain package. The constructor stores
 * three providers. get() resolves them in that order and passes them to the static creator.
 */
package com.syverix.credentialing.domain.usecase.documents;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserDocumentsRepository;

import javax.inject.Provider;

public final class UploadDocumentsUseCase_Factory implements Factory<UploadDocumentsUseCase> {
  private Provider<DocumentsCache> documentsCacheProvider;

  private Provider<UserDocumentsRepository> documentsRepositoryProvider;

  /**
   * Typed as the RefreshCredentialsSectionsUseCase type from the core domain package rather than a
   * class in this module. The concrete object injected is therefore chosen by this provider's
   * binding.
   */
  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public UploadDocumentsUseCase_Factory(Provider<DocumentsCache> documentsCacheProvider, Provider<UserDocumentsRepository> documentsRepositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.documentsCacheProvider = documentsCacheProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public UploadDocumentsUseCase get() {
    return newUploadDocumentsUseCase(
        documentsCacheProvider.get(),
        documentsRepositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get());
  }

  public static UploadDocumentsUseCase newUploadDocumentsUseCase(DocumentsCache documentsCache,
      UserDocumentsRepository documentsRepository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    return new UploadDocumentsUseCase(documentsCache, documentsRepository, refreshCredentialsSectionsUseCase);
  }
}
