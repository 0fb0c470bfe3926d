/*
 * Static setters that write the view-model factory, web-view navigation controller and analytics
 * manager straight into a DocumentsListFragment's fields.
 */
package com.syverix.credentialing.documents.list;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class DocumentsListFragment_MembersInjector {
  private Provider<DocumentsListViewModel.Factory> viewModelFactoryProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void setViewModelFactory(DocumentsListFragment instance,
      DocumentsListViewModel.Factory viewModelFactory) {
    // Writes the field from outside the fragment, so that field must stay non-private and in this
    // package for this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setWebViewNavigation(DocumentsListFragment instance,
      WebViewNavigationController webViewNavigation) {
    // Plain assignment with no check; a null argument is stored as is.
    instance.webViewNavigation = webViewNavigation;
  }

  public static void setAnalyticsManager(DocumentsListFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
