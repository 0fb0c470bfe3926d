package com.syverix.profile.registration.discipline.notlisted.notinhealthcare;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import ej.a_2;

/**
 * Static setters that assign injected dependencies straight into the fragment's fields, so those
 * fields must stay non-private.
 */
public final class DisciplineNotListedNotInHealthcareFragment_MembersInjector {
  private a_2<ToastBroadcastSource> toastBroadcastSourceProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  /**
   * Overwrites any value already in the field; it does no null check of its own.
   */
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
