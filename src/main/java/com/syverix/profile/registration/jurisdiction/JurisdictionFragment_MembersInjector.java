/*
 * Static setter that writes the AnalyticsManager straight into a JurisdictionFragment's
 * analyticsManager field during injection.
 */
package com.syverix.profile.registration.jurisdiction;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class JurisdictionFragment_MembersInjector {
  public static void injectAnalyticsManager(
      JurisdictionFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  private Provider<AnalyticsManager> analyticsManagerProvider;
}
