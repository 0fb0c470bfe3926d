/*
 * Assigns a WebViewNavigationController to an OAISwitchToSKPolicyFragment. The static method
 * writes the webViewNavigation field directly, so that field must be visible within the package.
 */
package com.syverix.credentialing.oai;

import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class OAISwitchToSKPolicyFragment_MembersInjector {
  private Provider<WebViewNavigationController> webViewNavigationProvider;

  public static void injectWebViewNavigation(OAISwitchToSKPolicyFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
