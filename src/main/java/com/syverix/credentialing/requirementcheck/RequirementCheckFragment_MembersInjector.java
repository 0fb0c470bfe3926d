/*
 * Holds static setters that each write one dependency straight into a field of
 * RequirementCheckFragment. The fields must be visible from this package, and each call replaces
 * whatever value the field held before.
 */
package com.syverix.credentialing.requirementcheck;

import com.syverix.navigation.shared.ServiceMessengerNavigationController;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

public final class RequirementCheckFragment_MembersInjector {
  private Provider<ServiceMessengerNavigationController> serviceMessengerNavigationProvider;

  private Provider<RequirementCheckViewModel.Factory> viewModelFactoryProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  public static void setServiceMessengerNavigation(RequirementCheckFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigation) {
    // No null check is made; whatever value is passed in is stored as it is.
    instance.serviceMessengerNavigation = serviceMessengerNavigation;
  }

  public static void setViewModelFactory(RequirementCheckFragment instance,
      RequirementCheckViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setWebViewNavigation(RequirementCheckFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
