/*
 * Static setters that write a SignUpLicensureFragment's analytics manager, service messenger
 * navigation controller and web view navigation controller straight into its fields during
 * injection. Each setter writes exactly one field and does no null check, so whatever value is
 * passed ends up in the fragment.
 */
package com.syverix.profile.registration.licensure;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.ServiceMessengerNavigationController;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class SignUpLicensureFragment_MembersInjector {
  public static void injectAnalyticsManager(SignUpLicensureFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Sets the controller the fragment uses for service messenger navigation.
   */
  public static void injectServiceMessengerNavigation(SignUpLicensureFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigation) {
    instance.serviceMessengerNavigation = serviceMessengerNavigation;
  }

  /**
   * Sets the controller the fragment uses for web view navigation.
   */
  public static void injectWebViewNavigation(SignUpLicensureFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ServiceMessengerNavigationController> serviceMessengerNavigationProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;
}
