package com.syverix.profile.registration.discipline.opportunities;

import com.syverix.analytics.AnalyticsManager;

import ej.a_2;

/**
 * Static setter that assigns the injected AnalyticsManager into the fragment's field, so that
 * field must stay non-private.
 */
public final class DisciplineOpportunitiesFragment_MembersInjector {
  private a_2<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(DisciplineOpportunitiesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
    }
}
