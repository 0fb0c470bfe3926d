/*
 * Builds LicensureMultistateViewModel from a dispatcher provider, an analytics manager and a
 * licensure-by-id use case, each held behind its own Provider. get resolves all three at call
 * time, in constructor order, and passes them to newInstance, so every call yields a new
 * ViewModel. newInstance also works on its own when the caller already holds the dependencies.
 */
package com.syverix.credentialing.licensure.info.multistate;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureByIdUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LicensureMultistateViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<GetLicensureByIdUseCase> getLicensureByIdUseCaseProvider;

  public LicensureMultistateViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<GetLicensureByIdUseCase> getLicensureByIdUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getLicensureByIdUseCaseProvider = getLicensureByIdUseCaseProvider;
  }

  @Override
  public LicensureMultistateViewModel get() {
    // Every call asks each provider again. Whether the same objects come back each time depends on
    // the providers.
    return newInstance(dispatcherProvider.get(), analyticsManagerProvider.get(), getLicensureByIdUseCaseProvider.get());
  }

  public static LicensureMultistateViewModel newInstance(DispatcherProvider dispatcherProvider,
      AnalyticsManager analyticsManager, GetLicensureByIdUseCase getLicensureByIdUseCase) {
    return new LicensureMultistateViewModel(dispatcherProvider, analyticsManager, getLicensureByIdUseCase);
  }
}
