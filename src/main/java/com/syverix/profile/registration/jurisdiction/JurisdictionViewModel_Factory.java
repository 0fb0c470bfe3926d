/*
 * Builds JurisdictionViewModel instances for the dependency graph. The constructor stores one
 * Provider per dependency. Each get call asks all five providers for a value and passes the
 * values, in constructor order, to newInstance, which calls the ViewModel constructor. The factory
 * caches nothing itself; whether a provider returns a fresh or a shared object depends on that
 * provider's binding.
 */
package com.syverix.profile.registration.jurisdiction;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureSpecialtiesToAddUseCase;
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class JurisdictionViewModel_Factory implements
        Factory<JurisdictionViewModel> {
  /**
   * Static, so code that already holds the dependencies can build a ViewModel without a factory
   * instance; the argument order must match the JurisdictionViewModel constructor.
   */
  public static JurisdictionViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetLicensureSpecialtiesToAddUseCase getLicensureSpecialtiesToAddUseCase,
      AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      SetUserSpecialtyUseCase setUserSpecialtyUseCase) {
    return new JurisdictionViewModel(dispatcherProvider, getLicensureSpecialtiesToAddUseCase, analyticsManager, sendOnboardingActionAnalyticsEventUseCase, setUserSpecialtyUseCase);
  }

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetLicensureSpecialtiesToAddUseCase> getLicensureSpecialtiesToAddUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<SetUserSpecialtyUseCase> setUserSpecialtyUseCaseProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until get runs.
   */
  public JurisdictionViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<GetLicensureSpecialtiesToAddUseCase> getLicensureSpecialtiesToAddUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider, Provider<SetUserSpecialtyUseCase> setUserSpecialtyUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getLicensureSpecialtiesToAddUseCaseProvider = getLicensureSpecialtiesToAddUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.setUserSpecialtyUseCaseProvider = setUserSpecialtyUseCaseProvider;
  }

  /**
   * Returns a new JurisdictionViewModel on every call. Java evaluates the provider calls left to
   * right, so if an earlier provider throws, the later providers are never queried.
   */
  @Override
  public JurisdictionViewModel get() {
    return newInstance(dispatcherProvider.get(), getLicensureSpecialtiesToAddUseCaseProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), setUserSpecialtyUseCaseProvider.get());
  }
}
