/*
 * Builds DisciplineNotListedViewModel instances from two providers. The get() method pulls an
 * AnalyticsManager and a DispatcherProvider from the providers on each call and hands them to
 * newInstance. newInstance calls the constructor with the arguments in that fixed order.
 */
package com.syverix.profile.registration.discipline.notlisted;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class DisciplineNotListedViewModel_Factory implements Factory {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public DisciplineNotListedViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DisciplineNotListedViewModel get() {
    // Both providers are asked again on every call, so whether two view models share an
    // AnalyticsManager depends on how those providers scope their values.
    return newInstance(analyticsManagerProvider.get(), dispatcherProvider.get());
  }

  public static DisciplineNotListedViewModel newInstance(AnalyticsManager analyticsManager,
      DispatcherProvider dispatcherProvider) {
    // Callers that already hold both dependencies can use this directly and skip the providers.
    return new DisciplineNotListedViewModel(analyticsManager, dispatcherProvider);
  }
}
