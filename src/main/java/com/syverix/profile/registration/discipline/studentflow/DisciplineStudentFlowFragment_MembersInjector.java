/*
 * Static setters that write an AnalyticsManager and a ToastBroadcastSource directly into a
 * DisciplineStudentFlowFragment, so those fields must be visible from this package.
 */
package com.syverix.profile.registration.discipline.studentflow;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class DisciplineStudentFlowFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  /**
   * Plain assignment with no null check: the value passed, even null, replaces whatever the field
   * held before.
   */
  public static void injectAnalyticsManager(DisciplineStudentFlowFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectToastBroadcastSource(DisciplineStudentFlowFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
