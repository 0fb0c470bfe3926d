package com.syverix.provider.ui.navigation;

import android.app.Activity;
import android.content.Context;

import cj.g_2;

import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.navigation.app.TabRootNavigation;
import com.syverix.navigation.experience.SignInNavigationController;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.provider.app.ProviderPrefsManager;

import ej.a_2;

/**
 * Builds a new OnboardingNavigationControllerImpl on every get() call; no instance is cached here.
 */
public final class OnboardingNavigationControllerImpl_Factory implements g_2 {
  private a_2<Context> contextProvider;

  private a_2<Activity> activityProvider;

  private a_2<DeeplinkRouting> deeplinkRoutingProvider;

  private a_2<AccountCache> accountCacheProvider;

  private a_2<ProviderPrefsManager> providerPrefsManagerProvider;

  private a_2<WebViewNavigationController> webViewNavigationProvider;

  private a_2<TabRootNavigation> tabRootNavigationProvider;

  private a_2<SignInNavigationController> signInNavigationControllerProvider;

  @Override
  public OnboardingNavigationControllerImpl get() {
    // Each provider is read once per get(), in constructor argument order, so each dependency is
    // resolved fresh for every build.
    return newInstance(contextProvider.get(), activityProvider.get(), deeplinkRoutingProvider.get(), accountCacheProvider.get(), providerPrefsManagerProvider.get(), webViewNavigationProvider.get(), tabRootNavigationProvider.get(), signInNavigationControllerProvider.get());
  }

  /**
   * Static entry point that bypasses the providers; argument order must match the
   * OnboardingNavigationControllerImpl constructor exactly.
   */
  public static OnboardingNavigationControllerImpl newInstance(Context context, Activity activity,
      DeeplinkRouting deeplinkRouting, AccountCache accountCache,
      ProviderPrefsManager providerPrefsManager, WebViewNavigationController webViewNavigation,
      TabRootNavigation tabRootNavigation, SignInNavigationController signInNavigationController) {
    return new OnboardingNavigationControllerImpl(context, activity, deeplinkRouting, accountCache, providerPrefsManager, webViewNavigation, tabRootNavigation, signInNavigationController);
  }
}
