/*
 * Assigns a WebViewNavigationController to an OAISKPolicyFragment. The static method writes the
 * fragment's webViewNavigation field directly, so that field cannot be private.
 */
package com.syverix.credentialing.oai;

import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class OAISKPolicyFragment_MembersInjector {
  private Provider<WebViewNavigationController> webViewNavigationProvider;

  public static void injectWebViewNavigation(OAISKPolicyFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
