package com.syverix.credentialing.oai.accept;

import com.syverix.navigation.shared.WebViewNavigationController;

import ej.a_2;

public final class AcceptOAICoverageFragment_MembersInjector {
  private a_2<WebViewNavigationController> webViewNavigationProvider;

  /**
   * Writes the field directly; calling it twice simply overwrites the earlier controller.
   */
  public static void injectWebViewNavigation(AcceptOAICoverageFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
