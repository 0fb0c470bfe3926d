/*
 * Writes dependencies straight into an AddEmrFragment's fields. AddEmrFragment_Factory.get() calls
 * these static setters after construction, and each setter touches exactly one field.
 */
package com.syverix.credentialing.skill.emr;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class AddEmrFragment_MembersInjector {
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectToastBroadcastSource(AddEmrFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    // Assigning the field directly means it must not be private, and a null argument is stored as
    // is.
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void injectAnalyticsManager(AddEmrFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
