/*
 * Static setters that store four collaborators directly into a SignUpFragment: an analytics
 * manager and controllers for service messenger, sign-in and web view navigation. Each setter
 * touches one field only and overwrites any earlier value, so the order of calls does not matter.
 */
package com.syverix.profile.registration.signup;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.navigation.experience.SignInNavigationController;
import com.syverix.navigation.shared.ServiceMessengerNavigationController;
import com.syverix.navigation.shared.WebViewNavigationController;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class SignUpFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ServiceMessengerNavigationController> serviceMessengerNavigationControllerProvider;

  private Provider<SignInNavigationController> signInNavigationProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectAnalyticsManager(SignUpFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Sets only the service messenger controller; the other fields are left as they were.
   */
  public static void injectServiceMessengerNavigationController(SignUpFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigationController) {
    instance.serviceMessengerNavigationController = serviceMessengerNavigationController;
  }

  /**
   * Writes the parameter into the fragment's signInNavigation field, matching the field name
   * rather than the provider's.
   */
  public static void injectSignInNavigation(SignUpFragment instance,
      SignInNavigationController signInNavigation) {
    instance.signInNavigation = signInNavigation;
  }

  /**
   * Writes the parameter into the webViewNavigation field and leaves the rest of the fragment
   * untouched.
   */
  public static void injectWebViewNavigation(SignUpFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
