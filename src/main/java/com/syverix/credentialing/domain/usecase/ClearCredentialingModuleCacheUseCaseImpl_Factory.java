/*
 * Builds ClearCredentialingModuleCacheUseCaseImpl from four caches: documents, licensures,
 * miscellaneous credentials and OAI. The constructor only stores the four providers, and nothing
 * is resolved until get() runs. get() pulls one instance from each provider in argument order and
 * hands them to the static creator, which calls the use case constructor directly.
 */
package com.syverix.credentialing.domain.usecase;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.documents.DocumentsCache;
import com.syverix.credentialing.domain.usecase.licensure.LicensuresCache;
import com.syverix.credentialing.domain.usecase.misc.MiscCredentialsCache;
import com.syverix.credentialing.domain.usecase.oai.OaiCache;

import javax.inject.Provider;

public final class ClearCredentialingModuleCacheUseCaseImpl_Factory implements Factory<ClearCredentialingModuleCacheUseCaseImpl> {
  /**
   * Providers are kept rather than instances, so the dependencies are resolved each time get() is
   * called.
   */
  private Provider<DocumentsCache> documentsCacheProvider;

  private Provider<LicensuresCache> licensuresCacheProvider;

  private Provider<MiscCredentialsCache> miscCredentialsCacheProvider;

  private Provider<OaiCache> oaiCacheProvider;

  public ClearCredentialingModuleCacheUseCaseImpl_Factory(Provider<DocumentsCache> documentsCacheProvider, Provider<LicensuresCache> licensuresCacheProvider, Provider<MiscCredentialsCache> miscCredentialsCacheProvider, Provider<OaiCache> oaiCacheProvider) {
    this.documentsCacheProvider = documentsCacheProvider;
    this.licensuresCacheProvider = licensuresCacheProvider;
    this.miscCredentialsCacheProvider = miscCredentialsCacheProvider;
    this.oaiCacheProvider = oaiCacheProvider;
  }

  @Override
  public ClearCredentialingModuleCacheUseCaseImpl get() {
    return newClearCredentialingModuleCacheUseCaseImpl(
        documentsCacheProvider.get(),
        licensuresCacheProvider.get(),
        miscCredentialsCacheProvider.get(),
        oaiCacheProvider.get());
  }

  /**
   * Usable without a factory instance when the caller already holds the four caches. Arguments
   * follow the constructor's order: documents, licensures, misc, then OAI.
   */
  public static ClearCredentialingModuleCacheUseCaseImpl newClearCredentialingModuleCacheUseCaseImpl(
      DocumentsCache documentsCache, LicensuresCache licensuresCache,
      MiscCredentialsCache miscCredentialsCache, OaiCache oaiCache) {
    return new ClearCredentialingModuleCacheUseCaseImpl(documentsCache, licensuresCache, miscCredentialsCache, oaiCache);
  }
}
