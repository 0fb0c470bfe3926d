/*
 * Builds LicensureInfoViewModel from four dependencies, each pulled from its own Provider. get
 * resolves all four providers at call time, in constructor order, and passes the results to
 * newInstance. As a result, each call yields a new ViewModel built from whatever the providers
 * return then. Callers that already hold the four dependencies can call newInstance directly and
 * skip the providers.
 */
package com.syverix.credentialing.licensure.info;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.credentialing.domain.usecase.licensure.GetLicensuresUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LicensureInfoViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<GetLicensuresUseCase> getLicensuresUseCaseProvider;

  // The providers are stored, not resolved, so no dependency is created until get runs.
  public LicensureInfoViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider, Provider<GetLicensuresUseCase> getLicensuresUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.getLicensuresUseCaseProvider = getLicensuresUseCaseProvider;
  }

  @Override
  public LicensureInfoViewModel get() {
    // Every call asks each provider again. Whether the same dependency object comes back each time
    // depends on that provider.
    return newInstance(dispatcherProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), getLicensuresUseCaseProvider.get());
  }

  public static LicensureInfoViewModel newInstance(DispatcherProvider dispatcherProvider,
      AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      GetLicensuresUseCase getLicensuresUseCase) {
    return new LicensureInfoViewModel(dispatcherProvider, analyticsManager, sendOnboardingActionAnalyticsEventUseCase, getLicensuresUseCase);
  }
}
