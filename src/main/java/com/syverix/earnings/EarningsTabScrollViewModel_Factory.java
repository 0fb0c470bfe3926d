/*
 * Creates EarningsTabScrollViewModel through field injection rather than constructor arguments.
 * get() builds the object with its no-argument constructor and then sets analyticsManager through
 * the members injector.
 */
package com.syverix.earnings;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class EarningsTabScrollViewModel_Factory implements Factory<EarningsTabScrollViewModel> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EarningsTabScrollViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EarningsTabScrollViewModel get() {
    // The order matters. analyticsManager is assigned only after construction, so code in the
    // constructor cannot see the injected value.
    EarningsTabScrollViewModel instance = newInstance();
    EarningsTabScrollViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static EarningsTabScrollViewModel newInstance() {
    return new EarningsTabScrollViewModel();
  }
}
