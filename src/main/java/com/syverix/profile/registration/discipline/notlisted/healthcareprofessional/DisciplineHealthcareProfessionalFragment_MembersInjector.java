/*
 * Static helpers that each write one dependency straight into a
 * DisciplineHealthcareProfessionalFragment field, so its analytics and toast members can be set
 * from outside the fragment's class.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class DisciplineHealthcareProfessionalFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public static void injectAnalyticsManager(DisciplineHealthcareProfessionalFragment instance,
      AnalyticsManager analyticsManager) {
    // Assigns the field directly, so the fragment's field must be visible within this package; the
    // argument, null included, is stored without checks.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectToastBroadcastSource(DisciplineHealthcareProfessionalFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
