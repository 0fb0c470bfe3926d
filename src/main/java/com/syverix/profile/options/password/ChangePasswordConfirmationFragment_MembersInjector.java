/*
 * Assigns a supplied AnalyticsManager straight into the fragment's analyticsManager field, so the
 * fragment gets it without any constructor parameter.
 */
package com.syverix.profile.options.password;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class ChangePasswordConfirmationFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(ChangePasswordConfirmationFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
