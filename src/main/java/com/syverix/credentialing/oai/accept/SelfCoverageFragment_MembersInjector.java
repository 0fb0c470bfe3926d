/*
 * Assigns a SelfCoverageFragment's two injected fields, a ServiceMessengerNavigationController and
 * an AnalyticsManager, through separate static methods. The two setters are independent, so they
 * can be called in either order.
 */
package com.syverix.credentialing.oai.accept;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.ServiceMessengerNavigationController;

import javax.inject.Provider;

public final class SelfCoverageFragment_MembersInjector {
  private Provider<ServiceMessengerNavigationController> serviceMessengerNavigationControllerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Writes the serviceMessengerNavigationController field directly, so that field must be visible
   * within the package.
   */
  public static void injectServiceMessengerNavigationController(SelfCoverageFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigationController) {
    instance.serviceMessengerNavigationController = serviceMessengerNavigationController;
  }

  /**
   * Writes the analyticsManager field directly; it overwrites any value that was already there.
   */
  public static void injectAnalyticsManager(SelfCoverageFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
