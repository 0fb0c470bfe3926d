/*
 * Static setters that write the view-model factory, web-view navigation controller and analytics
 * manager straight into a DocumentDetailsFragment's fields.
 */
package com.syverix.credentialing.documents.details;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class DocumentDetailsFragment_MembersInjector {
  private Provider<DocumentDetailsViewModel.Factory> viewModelFactoryProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void setViewModelFactory(DocumentDetailsFragment instance,
      DocumentDetailsViewModel.Factory viewModelFactory) {
    // Assigns the field directly from another class, so the fragment's field must stay non-private
    // and in this package for this line to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setWebViewNavigation(DocumentDetailsFragment instance,
      WebViewNavigationController webViewNavigation) {
    // Same direct write as above; no check is made, so a null argument leaves the field null.
    instance.webViewNavigation = webViewNavigation;
  }

  public static void setAnalyticsManager(DocumentDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
