/*
 * Gives the fragment its analytics manager from outside the class by writing the value straight
 * onto an existing instance, with no null check.
 */
package com.syverix.profile.registration.discipline.opportunities;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class DisciplineOpportunitiesFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(DisciplineOpportunitiesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
    }
}
