/*
 * Writes the analytics manager straight into the EarningsTabScrollViewModel field. For this
 * assignment to compile, that field must stay accessible from this package.
 */
package com.syverix.earnings;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class EarningsTabScrollViewModel_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(EarningsTabScrollViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
