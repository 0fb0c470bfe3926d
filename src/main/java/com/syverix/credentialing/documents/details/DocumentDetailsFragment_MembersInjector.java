package com.syverix.credentialing.documents.details;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.WebViewNavigationController;

import ej.a_2;

public final class DocumentDetailsFragment_MembersInjector {
  private a_2<DocumentDetailsViewModel.Factory> viewModelFactoryProvider;

  private a_2<WebViewNavigationController> webViewNavigationProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  /**
   * Each setter writes one fragment field directly, so those fields must stay visible to this
   * package. No setter reads another, so the order they run in does not matter.
   */
  public static void setViewModelFactory(DocumentDetailsFragment instance,
      DocumentDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setWebViewNavigation(DocumentDetailsFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }

  public static void setAnalyticsManager(DocumentDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
