/*
 * Creates DocumentsListViewModel with assisted injection: the screen type comes from the caller at
 * runtime, and the six other dependencies come from the providers kept in fields. get resolves
 * every provider and passes the values with the screen type to the static newInstance, which calls
 * the constructor. DocumentsListViewModel_Factory_Impl wraps this class behind a
 * create(screenType) method.
 */
package com.syverix.credentialing.documents.list;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.coredomain.model.documents.DocumentsListType;
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase;
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.usecase.documents.GetDocumentsListUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class DocumentsListViewModel_Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<GetDocumentsListUseCase> getDocumentsListUseCaseProvider;

  private Provider<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider;

  private Provider<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider;

  /**
   * Only keeps the providers; nothing is resolved until get, so building this factory creates no
   * use case or analytics object.
   */
  public DocumentsListViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider,
      Provider<GetDocumentsListUseCase> getDocumentsListUseCaseProvider,
      Provider<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider,
      Provider<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.getDocumentsListUseCaseProvider = getDocumentsListUseCaseProvider;
    this.clearCredentialingModuleCacheUseCaseProvider = clearCredentialingModuleCacheUseCaseProvider;
    this.clearCredentialsSectionsUseCaseProvider = clearCredentialsSectionsUseCaseProvider;
  }

  /**
   * screenType comes first and is the only runtime argument. Each provider is queried once per
   * call, so whether successive view models share dependencies depends on each binding's scope.
   */
  public DocumentsListViewModel get(DocumentsListType screenType) {
    return newInstance(screenType, dispatcherProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), getDocumentsListUseCaseProvider.get(), clearCredentialingModuleCacheUseCaseProvider.get(), clearCredentialsSectionsUseCaseProvider.get());
  }

  /**
   * Static so that callers holding ready dependencies can skip the providers. Its parameter order
   * matches the constructor: screen type, dispatcher, analytics manager, onboarding-analytics use
   * case, list use case, then the two cache-clearing use cases.
   */
  public static DocumentsListViewModel newInstance(DocumentsListType screenType,
      DispatcherProvider dispatcherProvider, AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      GetDocumentsListUseCase getDocumentsListUseCase,
      ClearCredentialingModuleCacheUseCase clearCredentialingModuleCacheUseCase,
      ClearCredentialsSectionsUseCase clearCredentialsSectionsUseCase) {
    return new DocumentsListViewModel(screenType, dispatcherProvider, analyticsManager, sendOnboardingActionAnalyticsEventUseCase, getDocumentsListUseCase, clearCredentialingModuleCacheUseCase, clearCredentialsSectionsUseCase);
  }
}
