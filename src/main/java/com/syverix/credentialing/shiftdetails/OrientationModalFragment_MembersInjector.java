/*
 * Holds static setters that each assign one dependency straight to a field of
 * OrientationModalFragment. The fields must be accessible from this package. Each call replaces
 * the field's previous value, and nothing in this class checks the value passed in.
 */
package com.syverix.credentialing.shiftdetails;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class OrientationModalFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<OrientationModalViewModel.Factory> viewModelFactoryProvider;

  private Provider<WebViewNavigationController> webViewNavigationControllerProvider;

  public static void setAnalyticsManager(OrientationModalFragment instance,
      AnalyticsManager analyticsManager) {
    // Direct field write; no check is made, so a null argument leaves the field null.
    instance.analyticsManager = analyticsManager;
  }

  public static void setToastBroadcastSource(OrientationModalFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void setViewModelFactory(OrientationModalFragment instance,
      OrientationModalViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setWebViewNavigationController(OrientationModalFragment instance,
      WebViewNavigationController webViewNavigationController) {
    instance.webViewNavigationController = webViewNavigationController;
  }
}
