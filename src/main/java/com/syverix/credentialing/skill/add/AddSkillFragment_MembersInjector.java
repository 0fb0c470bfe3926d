/*
 * Writes dependencies straight into an AddSkillFragment's fields, so those fields must be
 * reachable from this package; AddSkillFragment_Factory.get uses both static setters.
 */
package com.syverix.credentialing.skill.add;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class AddSkillFragment_MembersInjector {
  private final Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddSkillFragment_MembersInjector(
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Assigns the value exactly as given, with no null check, so a null provider result leaves the
   * field null.
   */
  public static void injectToastBroadcastSource(AddSkillFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void injectAnalyticsManager(AddSkillFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
