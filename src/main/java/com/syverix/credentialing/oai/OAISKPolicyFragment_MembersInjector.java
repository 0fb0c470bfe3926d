package com.syverix.credentialing.oai;

import com.syverix.navigation.shared.WebViewNavigationController;

import ej.a_2;

public final class OAISKPolicyFragment_MembersInjector {
  private a_2<WebViewNavigationController> webViewNavigationProvider;

  /**
   * Plain field assignment with no null check; it runs once per fragment from the generated
   * injector.
   */
  public static void injectWebViewNavigation(OAISKPolicyFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
