/*
 * Sets the fragment's analytics and toast fields from outside the class through two static
 * setters, each writing one field of an instance that already exists; neither reads the other's
 * field, so they can be called in any order.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class DisciplineNotListedNotInHealthcareFragment_MembersInjector {
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAnalyticsManager(
      DisciplineNotListedNotInHealthcareFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
    }

  public static void injectToastBroadcastSource(
      DisciplineNotListedNotInHealthcareFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
    }
}
