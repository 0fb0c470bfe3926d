/*
 * Builds SignUpLicensureViewModel instances for the dependency graph. The constructor keeps four
 * providers. Each get call resolves all four and hands the values to newInstance, which calls the
 * ViewModel constructor in the same order. No ViewModel is cached here, so every get call returns
 * a new instance.
 */
package com.syverix.profile.registration.licensure;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.usecase.licensure.SetLicensureRegistrationDataUseCase;

import javax.inject.Provider;

public final class SignUpLicensureViewModel_Factory implements
        Factory<SignUpLicensureViewModel> {
  /**
   * Static constructor call for code that already holds the four dependencies; its argument order
   * must match the ViewModel constructor.
   */
  public static SignUpLicensureViewModel newInstance(DispatcherProvider dispatcherProvider,
      AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      SetLicensureRegistrationDataUseCase setLicensureRegistrationDataUseCase) {
    return new SignUpLicensureViewModel(dispatcherProvider, analyticsManager, sendOnboardingActionAnalyticsEventUseCase, setLicensureRegistrationDataUseCase);
  }

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<SetLicensureRegistrationDataUseCase> setLicensureRegistrationDataUseCaseProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public SignUpLicensureViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider, Provider<SetLicensureRegistrationDataUseCase> setLicensureRegistrationDataUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.setLicensureRegistrationDataUseCaseProvider = setLicensureRegistrationDataUseCaseProvider;
  }

  /**
   * The providers are called left to right, so if an earlier one throws, the later ones are never
   * called.
   */
  @Override
  public SignUpLicensureViewModel get() {
    return newInstance(dispatcherProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), setLicensureRegistrationDataUseCaseProvider.get());
  }
}
