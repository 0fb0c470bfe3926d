/*
 * Builds CredentialsListViewModel instances that need a CredentialsSectionType, known only at
 * runtime, alongside injected services. The constructor stores three providers without calling
 * them. createViewModel pulls one value from each provider and passes them, with the caller's
 * section type, to newInstance, which calls the view model constructor directly.
 */
package com.syverix.credentialing.list;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.model.credentials.CredentialsSectionType;
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionByTypeUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class CredentialsListViewModel_Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<GetCredentialsSectionByTypeUseCase> getCredentialsSectionByTypeUseCaseProvider;

  public CredentialsListViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<GetCredentialsSectionByTypeUseCase> getCredentialsSectionByTypeUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getCredentialsSectionByTypeUseCaseProvider = getCredentialsSectionByTypeUseCaseProvider;
  }

  /**
   * Every call asks each provider again, so the providers' own scoping decides whether view models
   * share a dispatcher, analytics or use-case instance.
   */
  public CredentialsListViewModel createViewModel(CredentialsSectionType sectionType) {
    return newInstance(sectionType, dispatcherProvider.get(), analyticsManagerProvider.get(), getCredentialsSectionByTypeUseCaseProvider.get());
  }

  /**
   * Usable without any providers when all four values are already in hand; the section type is
   * passed through as given.
   */
  public static CredentialsListViewModel newInstance(CredentialsSectionType sectionType,
      DispatcherProvider dispatcherProvider, AnalyticsManager analyticsManager,
      GetCredentialsSectionByTypeUseCase getCredentialsSectionByTypeUseCase) {
    return new CredentialsListViewModel(sectionType, dispatcherProvider, analyticsManager, getCredentialsSectionByTypeUseCase);
  }
}
