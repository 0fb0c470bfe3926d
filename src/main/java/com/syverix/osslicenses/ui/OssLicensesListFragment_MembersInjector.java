/*
 * Assigns the fragment's WebViewNavigationController field directly, so that field must be
 * reachable from this package. The static method needs no instance of this class.
 */
package com.syverix.osslicenses.ui;

import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class OssLicensesListFragment_MembersInjector {
  private Provider<WebViewNavigationController> webViewNavigationControllerProvider;

  public static void injectWebViewNavigationController(OssLicensesListFragment instance,
      WebViewNavigationController webViewNavigationController) {
    instance.webViewNavigationController = webViewNavigationController;
  }
}
