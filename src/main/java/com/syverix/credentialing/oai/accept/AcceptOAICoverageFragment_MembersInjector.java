/*
 * Assigns a WebViewNavigationController to an AcceptOAICoverageFragment. The static method writes
 * the fragment's webViewNavigation field directly, so that field must be visible within the
 * package.
 */
package com.syverix.credentialing.oai.accept;

import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class AcceptOAICoverageFragment_MembersInjector {
  private Provider<WebViewNavigationController> webViewNavigationProvider;

  public static void injectWebViewNavigation(AcceptOAICoverageFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
