/*
 * Static setters that write an analytics manager and a permission controller straight into an
 * OptInNotificationsFragment's fields. Each call overwrites whatever the field held before.
 */
package com.syverix.profile.registration.optinnotifications;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.permissions.domain.AppPermissionController;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class OptInNotificationsFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<AppPermissionController> permissionControllerProvider;

  /**
   * Assigns without any null check, so passing null leaves the field null.
   */
  public static void injectAnalyticsManager(OptInNotificationsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPermissionController(OptInNotificationsFragment instance,
      AppPermissionController permissionController) {
    instance.permissionController = permissionController;
  }
}
