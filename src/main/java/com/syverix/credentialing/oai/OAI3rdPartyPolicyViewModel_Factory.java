/*
 * Produces OAI3rdPartyPolicyViewModel objects from five providers: coroutine dispatchers, policy
 * lookup, third-party policy submission, analytics and document download. The static create and
 * the constructor only store the providers. get resolves them and passes the values to
 * newInstance, which calls the view model constructor directly. Because all five parameter types
 * differ, a swapped argument fails to compile rather than silently mixing up dependencies.
 */
package com.syverix.credentialing.oai;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.documents.DownloadDocumentUseCase;
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase;
import com.syverix.credentialing.domain.usecase.oai.Submit3rdPartyPolicyUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class OAI3rdPartyPolicyViewModel_Factory implements Factory<OAI3rdPartyPolicyViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider;

  private Provider<Submit3rdPartyPolicyUseCase> submit3rdPartyPolicyUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get.
   */
  public OAI3rdPartyPolicyViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider,
      Provider<Submit3rdPartyPolicyUseCase> submit3rdPartyPolicyUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getOAIPolicyUseCaseProvider = getOAIPolicyUseCaseProvider;
    this.submit3rdPartyPolicyUseCaseProvider = submit3rdPartyPolicyUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.downloadDocumentUseCaseProvider = downloadDocumentUseCaseProvider;
  }

  /**
   * Equivalent to the constructor; returns a new factory on each call.
   */
  public static OAI3rdPartyPolicyViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider,
      Provider<Submit3rdPartyPolicyUseCase> submit3rdPartyPolicyUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider) {
    return new OAI3rdPartyPolicyViewModel_Factory(dispatcherProvider, getOAIPolicyUseCaseProvider, submit3rdPartyPolicyUseCaseProvider, analyticsManagerProvider, downloadDocumentUseCaseProvider);
  }

  @Override
  public OAI3rdPartyPolicyViewModel get() {
    // Each call resolves all five providers in turn and builds a fresh view model; nothing is
    // cached between calls.
    return newInstance(dispatcherProvider.get(), getOAIPolicyUseCaseProvider.get(), submit3rdPartyPolicyUseCaseProvider.get(), analyticsManagerProvider.get(), downloadDocumentUseCaseProvider.get());
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers.
   */
  public static OAI3rdPartyPolicyViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetOAIPolicyUseCase getOAIPolicyUseCase,
      Submit3rdPartyPolicyUseCase submit3rdPartyPolicyUseCase,
      AnalyticsManager analyticsManager,
      DownloadDocumentUseCase downloadDocumentUseCase) {
    return new OAI3rdPartyPolicyViewModel(dispatcherProvider, getOAIPolicyUseCase, submit3rdPartyPolicyUseCase, analyticsManager, downloadDocumentUseCase);
  }
}
