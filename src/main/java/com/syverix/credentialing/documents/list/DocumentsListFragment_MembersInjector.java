package com.syverix.credentialing.documents.list;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.WebViewNavigationController;

import ej.a_2;

public final class DocumentsListFragment_MembersInjector {
  private a_2<DocumentsListViewModel.Factory> viewModelFactoryProvider;

  private a_2<WebViewNavigationController> webViewNavigationProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  /**
   * Plain field writes with no checks. A null argument is stored as is.
   */
  public static void setViewModelFactory(DocumentsListFragment instance,
      DocumentsListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setWebViewNavigation(DocumentsListFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }

  public static void setAnalyticsManager(DocumentsListFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
