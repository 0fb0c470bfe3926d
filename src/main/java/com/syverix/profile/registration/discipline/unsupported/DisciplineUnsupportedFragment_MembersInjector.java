/*
 * Static setters that write an AnalyticsManager and a ToastBroadcastSource directly into a
 * DisciplineUnsupportedFragment, so those fields must be visible from this package.
 */
package com.syverix.profile.registration.discipline.unsupported;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class DisciplineUnsupportedFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public static void injectAnalyticsManager(DisciplineUnsupportedFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Plain assignment with no null check: the value passed, even null, overwrites the fragment's
   * current field.
   */
  public static void injectToastBroadcastSource(DisciplineUnsupportedFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
