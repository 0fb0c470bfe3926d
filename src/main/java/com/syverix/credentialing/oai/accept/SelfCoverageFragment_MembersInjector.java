package com.syverix.credentialing.oai.accept;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.ServiceMessengerNavigationController;

import ej.a_2;

public final class SelfCoverageFragment_MembersInjector {
  private a_2<ServiceMessengerNavigationController> serviceMessengerNavigationControllerProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  /**
   * Direct field write, requiring the field to be visible from this package.
   */
  public static void injectServiceMessengerNavigationController(SelfCoverageFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigationController) {
    instance.serviceMessengerNavigationController = serviceMessengerNavigationController;
  }

  /**
   * Direct field write with no null check; independent of the navigation controller injection, so
   * either may be set first.
   */
  public static void injectAnalyticsManager(SelfCoverageFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
