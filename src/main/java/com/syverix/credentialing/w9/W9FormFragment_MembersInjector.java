/*
 * Static setters that write a location controller and a web view navigation controller into a
 * W9FormFragment's fields. Each call assigns one field directly and replaces any earlier value, so
 * the target fields must be reachable from this package.
 */
package com.syverix.credentialing.w9;

import com.syverix.coreui.controller.LocationController;
import com.syverix.coreui.injection.FragmentInstance;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class W9FormFragment_MembersInjector {
  private Provider<LocationController> locationControllerProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  @FragmentInstance
  public static void injectLocationController(W9FormFragment instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectWebViewNavigation(W9FormFragment instance,
      WebViewNavigationController webViewNavigationController) {
    instance.webViewNavigation = webViewNavigationController;
  }
}
