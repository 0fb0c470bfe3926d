/*
 * Builds PropertyCredentialViewModel instances for a PropertyCredentialType given at run time,
 * together with six injected dependencies. The constructor keeps one Provider per dependency. get
 * resolves each provider and forwards the type and the resolved values to newInstance, which calls
 * the view-model constructor. PropertyCredentialViewModel_Factory_Impl delegates to get so callers
 * can use the PropertyCredentialViewModel.Factory interface instead.
 */
package com.syverix.credentialing.propertycredential;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.credentialing.domain.model.property.PropertyCredentialType;
import com.syverix.credentialing.domain.usecase.property.GetUserPropertyCredentialsUseCase;
import com.syverix.credentialing.domain.usecase.property.RemovePropertyCredentialUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class PropertyCredentialViewModel_Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<GetUserPropertyCredentialsUseCase> getUserPropertyCredentialsUseCaseProvider;

  private Provider<RemovePropertyCredentialUseCase> removePropertyCredentialUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so building this factory
   * does not create any use case or manager.
   */
  public PropertyCredentialViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<GetUserPropertyCredentialsUseCase> getUserPropertyCredentialsUseCaseProvider,
      Provider<RemovePropertyCredentialUseCase> removePropertyCredentialUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.getUserPropertyCredentialsUseCaseProvider = getUserPropertyCredentialsUseCaseProvider;
    this.removePropertyCredentialUseCaseProvider = removePropertyCredentialUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
  }

  /**
   * Each call resolves all six providers afresh. For example, two calls with different types give
   * two view models that differ in variant, and they share a dependency only when its provider
   * returns the same object. Providers are queried in the order dispatcher, toast source, user
   * credentials, remove credential, analytics, onboarding analytics.
   */
  public PropertyCredentialViewModel get(PropertyCredentialType variant) {
    return newInstance(variant, dispatcherProvider.get(), toastBroadcastSourceProvider.get(), getUserPropertyCredentialsUseCaseProvider.get(), removePropertyCredentialUseCaseProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get());
  }

  /**
   * Static, so a caller with the dependencies in hand can build the view model without providers.
   * Arguments go through unchanged and in the view-model constructor's order.
   */
  public static PropertyCredentialViewModel newInstance(PropertyCredentialType variant,
      DispatcherProvider dispatcherProvider, ToastBroadcastSource toastBroadcastSource,
      GetUserPropertyCredentialsUseCase getUserPropertyCredentialsUseCase,
      RemovePropertyCredentialUseCase removePropertyCredentialUseCase,
      AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase) {
    return new PropertyCredentialViewModel(variant, dispatcherProvider, toastBroadcastSource, getUserPropertyCredentialsUseCase, removePropertyCredentialUseCase, analyticsManager, sendOnboardingActionAnalyticsEventUseCase);
  }
}
