/*
 * Creates DocumentDetailsViewModel with assisted injection: the caller supplies the source screen
 * at runtime, and the eight remaining dependencies come from the providers kept in fields. get
 * resolves every provider and hands the results to the static newInstance, which calls the view
 * model's constructor. DocumentDetailsViewModel_Factory_Impl wraps this class so that callers see
 * only a create(sourceScreen) method. No dependency is built until get runs.
 */
package com.syverix.credentialing.documents.details;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.model.documents.DocumentsListType;
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase;
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.usecase.documents.DownloadDocumentUseCase;
import com.syverix.credentialing.domain.usecase.documents.GetDocumentDetailsUseCase;
import com.syverix.credentialing.domain.usecase.documents.UploadDocumentsUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class DocumentDetailsViewModel_Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<GetDocumentDetailsUseCase> getDocumentDetailsUseCaseProvider;

  private Provider<UploadDocumentsUseCase> uploadDocumentsUseCaseProvider;

  private Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

  private Provider<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider;

  private Provider<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider;

  /**
   * Only keeps the providers; none is asked for a value here, so building this factory creates no
   * use case, dispatcher or analytics object.
   */
  public DocumentDetailsViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetDocumentDetailsUseCase> getDocumentDetailsUseCaseProvider,
      Provider<UploadDocumentsUseCase> uploadDocumentsUseCaseProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider,
      Provider<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider,
      Provider<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getDocumentDetailsUseCaseProvider = getDocumentDetailsUseCaseProvider;
    this.uploadDocumentsUseCaseProvider = uploadDocumentsUseCaseProvider;
    this.downloadDocumentUseCaseProvider = downloadDocumentUseCaseProvider;
    this.clearCredentialingModuleCacheUseCaseProvider = clearCredentialingModuleCacheUseCaseProvider;
    this.clearCredentialsSectionsUseCaseProvider = clearCredentialsSectionsUseCaseProvider;
  }

  /**
   * sourceScreen is the one argument not taken from a provider, and it goes first. Each of the
   * eight providers is queried once per call, so two view models made by two calls get fresh or
   * shared dependencies as each binding's scope decides.
   */
  public DocumentDetailsViewModel get(DocumentsListType sourceScreen) {
    return newInstance(sourceScreen, dispatcherProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get(), getDocumentDetailsUseCaseProvider.get(), uploadDocumentsUseCaseProvider.get(), downloadDocumentUseCaseProvider.get(), clearCredentialingModuleCacheUseCaseProvider.get(), clearCredentialsSectionsUseCaseProvider.get());
  }

  /**
   * Static so that code already holding every dependency can build the view model without
   * providers. Its parameters follow the constructor's order: the runtime source screen, then
   * dispatcher, toast source, analytics, the get-details, upload and download use cases, and the
   * two cache-clearing use cases.
   */
  public static DocumentDetailsViewModel newInstance(DocumentsListType sourceScreen,
      DispatcherProvider dispatcherProvider, ToastBroadcastSource toastBroadcastSource,
      AnalyticsManager analyticsManager, GetDocumentDetailsUseCase getDocumentDetailsUseCase,
      UploadDocumentsUseCase uploadDocumentsUseCase,
      DownloadDocumentUseCase downloadDocumentUseCase,
      ClearCredentialingModuleCacheUseCase clearCredentialingModuleCacheUseCase,
      ClearCredentialsSectionsUseCase clearCredentialsSectionsUseCase) {
    return new DocumentDetailsViewModel(sourceScreen, dispatcherProvider, toastBroadcastSource, analyticsManager, getDocumentDetailsUseCase, uploadDocumentsUseCase, downloadDocumentUseCase, clearCredentialingModuleCacheUseCase, clearCredentialsSectionsUseCase);
  }
}
