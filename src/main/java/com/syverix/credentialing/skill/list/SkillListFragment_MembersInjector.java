/*
 * Static setters that write the analytics manager and the toast broadcast source into a
 * SkillListFragment's fields. Each call assigns one field directly, replacing any earlier value,
 * so the fields must be visible from this package.
 */
package com.syverix.credentialing.skill.list;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class SkillListFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public static void injectAnalyticsManager(SkillListFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectToastBroadcastSource(SkillListFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
