/*
 * Fills CreateAccountFragment's five injected fields, with one static setter per dependency. Each
 * setter writes straight into a field of the fragment, so those fields must be visible within this
 * package. The setters do no null check, and calling one again replaces the earlier value.
 */
package com.syverix.profile.registration.createaccount;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.experimentation.domain.Experimentation;
import com.syverix.navigation.experience.SignInNavigationController;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector {
  /**
   * One provider per injected field, declared in the same order as the setters below.
   */
  private Provider<Experimentation> experimentationProvider;
  
  private Provider<WebViewNavigationController> webViewNavigationProvider;
  
  private Provider<SignInNavigationController> signInNavigationProvider;
  
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;
  
  private Provider<AnalyticsManager> analyticsManagerProvider;
  
  /**
   * Plain assignment with no validation; the caller decides the order in which the fields are
   * filled.
   */
  public static void injectExperimentation(CreateAccountFragment paramCreateAccountFragment, Experimentation paramExperimentation) {
    paramCreateAccountFragment.experimentation = paramExperimentation;
  }
  
  public static void injectWebViewNavigation(CreateAccountFragment paramCreateAccountFragment, WebViewNavigationController paramWebViewNavigationController) {
    paramCreateAccountFragment.webViewNavigation = paramWebViewNavigationController;
  }
  
  public static void injectSignInNavigation(CreateAccountFragment paramCreateAccountFragment, SignInNavigationController paramSignInNavigationController) {
    paramCreateAccountFragment.signInNavigation = paramSignInNavigationController;
  }
  
  public static void injectToastBroadcastSource(CreateAccountFragment paramCreateAccountFragment, ToastBroadcastSource paramToastBroadcastSource) {
    paramCreateAccountFragment.toastBroadcastSource = paramToastBroadcastSource;
  }
  
  public static void injectAnalyticsManager(CreateAccountFragment paramCreateAccountFragment, AnalyticsManager paramAnalyticsManager) {
    paramCreateAccountFragment.analyticsManager = paramAnalyticsManager;
  }
}
