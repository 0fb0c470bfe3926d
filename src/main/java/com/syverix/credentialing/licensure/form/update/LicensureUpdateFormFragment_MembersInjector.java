/*
 * Static helpers that each write one dependency straight into a LicensureUpdateFormFragment's
 * field. Each assigns its argument without any check, so whatever the caller passes, null
 * included, becomes the fragment's value. For this to compile, the fragment's locationController
 * and webViewNavigation fields must be reachable from this package.
 */
package com.syverix.credentialing.licensure.form.update;

import com.syverix.coreui.controller.LocationController;
import com.syverix.coreui.injection.FragmentInstance;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class LicensureUpdateFormFragment_MembersInjector {
  private Provider<WebViewNavigationController> webViewNavigationProvider;

  private Provider<LocationController> locationControllerProvider;

  @FragmentInstance
  public static void injectLocationController(LicensureUpdateFormFragment instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectWebViewNavigation(LicensureUpdateFormFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
