/*
 * One static setter that writes an AnalyticsManager directly into a
 * DisciplineThanksForInterestFragment, replacing any earlier value with no null check.
 */
package com.syverix.profile.registration.discipline.thanksforinterest;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class DisciplineThanksForInterestFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(DisciplineThanksForInterestFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
