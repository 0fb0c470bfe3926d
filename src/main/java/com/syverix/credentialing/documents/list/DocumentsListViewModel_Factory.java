package com.syverix.credentialing.documents.list;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.coredomain.model.documents.DocumentsListType;
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase;
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.usecase.documents.GetDocumentsListUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import ej.a_2;

public final class DocumentsListViewModel_Factory {
  private a_2<DispatcherProvider> dispatcherProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  private a_2<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private a_2<GetDocumentsListUseCase> getDocumentsListUseCaseProvider;

  private a_2<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider;

  private a_2<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider;

  /**
   * screenType comes from the caller. The other six dependencies are pulled from their providers
   * on each call, so none are shared between instances unless the providers share them.
   */
  public DocumentsListViewModel get(DocumentsListType screenType) {
    return newInstance(screenType, dispatcherProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), getDocumentsListUseCaseProvider.get(), clearCredentialingModuleCacheUseCaseProvider.get(), clearCredentialsSectionsUseCaseProvider.get());
  }

  public static DocumentsListViewModel newInstance(DocumentsListType screenType,
      DispatcherProvider dispatcherProvider, AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      GetDocumentsListUseCase getDocumentsListUseCase,
      ClearCredentialingModuleCacheUseCase clearCredentialingModuleCacheUseCase,
      ClearCredentialsSectionsUseCase clearCredentialsSectionsUseCase) {
    // The argument order must mirror the view model constructor.
    return new DocumentsListViewModel(screenType, dispatcherProvider, analyticsManager, sendOnboardingActionAnalyticsEventUseCase, getDocumentsListUseCase, clearCredentialingModuleCacheUseCase, clearCredentialsSectionsUseCase);
  }
}
