/*
 * Sets the fragment's analytics manager and toast source from outside the class, one static setter
 * per field. Each setter writes its value directly onto the given instance.
 */
package com.syverix.profile.registration.discipline.selection;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class DisciplineSelectionFragment_MembersInjector {
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(DisciplineSelectionFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
    }

  /**
   * Overwrites any toast source already assigned. There is no null check, so null is stored as
   * given.
   */
  public static void injectToastBroadcastSource(DisciplineSelectionFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
    }
}
