/*
 * Writes dependencies straight into a SkillDetailsFragment's fields, so those fields must be
 * reachable from this package; each static setter assigns one field per call.
 */
package com.syverix.credentialing.skill.details;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class SkillDetailsFragment_MembersInjector {
  private final Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SkillDetailsFragment_MembersInjector(
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Assigns the value exactly as given, with no null check, so a null provider result leaves the
   * field null.
   */
  public static void injectToastBroadcastSource(SkillDetailsFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void injectAnalyticsManager(SkillDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
