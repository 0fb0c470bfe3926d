/*
 * Assembles RefreshCredentialingModuleDocumentsUseCase from the documents cache, the licensures
 * cache and the user licensures repository. get() draws one value from each stored provider and
 * passes them through the static creator to the use case constructor. A new use case object is
 * built on every call, even when the providers return shared dependencies.
 */
package com.syverix.credentialing.domain.usecase;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserLicensuresRepository;
import com.syverix.credentialing.domain.usecase.documents.DocumentsCache;
import com.syverix.credentialing.domain.usecase.licensure.LicensuresCache;

import javax.inject.Provider;

public final class RefreshCredentialingModuleDocumentsUseCase_Factory implements Factory<RefreshCredentialingModuleDocumentsUseCase> {
  private Provider<DocumentsCache> documentsCacheProvider;

  private Provider<LicensuresCache> licensuresCacheProvider;

  private Provider<UserLicensuresRepository> licensuresRepositoryProvider;

  public RefreshCredentialingModuleDocumentsUseCase_Factory(Provider<DocumentsCache> documentsCacheProvider, Provider<LicensuresCache> licensuresCacheProvider, Provider<UserLicensuresRepository> licensuresRepositoryProvider) {
    this.documentsCacheProvider = documentsCacheProvider;
    this.licensuresCacheProvider = licensuresCacheProvider;
    this.licensuresRepositoryProvider = licensuresRepositoryProvider;
  }

  @Override
  public RefreshCredentialingModuleDocumentsUseCase get() {
    // Java evaluates these arguments left to right, so the documents cache provider is queried
    // first and the repository provider last.
    return newRefreshCredentialingModuleDocumentsUseCase(
        documentsCacheProvider.get(), licensuresCacheProvider.get(), licensuresRepositoryProvider.get());
  }

  public static RefreshCredentialingModuleDocumentsUseCase newRefreshCredentialingModuleDocumentsUseCase(
      DocumentsCache documentsCache, LicensuresCache licensuresCache,
      UserLicensuresRepository licensuresRepository) {
    return new RefreshCredentialingModuleDocumentsUseCase(documentsCache, licensuresCache, licensuresRepository);
  }
}
