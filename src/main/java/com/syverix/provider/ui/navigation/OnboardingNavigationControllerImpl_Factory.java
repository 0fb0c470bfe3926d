/*
 * Builds OnboardingNavigationControllerImpl instances for Dagger from eight Providers held in
 * fields. The constructor, or the static create method, only stores the Providers. Each call to
 * get asks every Provider for a value, in constructor-parameter order, and hands the values to
 * newInstance, which calls the controller's constructor directly. newInstance can also be called
 * on its own with ready objects, which skips the Providers entirely. Nothing is cached here, so
 * each get builds a new controller unless a Provider itself returns a shared object.
 */
package com.syverix.provider.ui.navigation;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.navigation.app.TabRootNavigation;
import com.syverix.navigation.experience.SignInNavigationController;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can obtain the controller by calling get on this
 * object.
 */
public final class OnboardingNavigationControllerImpl_Factory implements Factory {
  private Provider<Context> contextProvider;

  private Provider<Activity> activityProvider;

  private Provider<DeeplinkRouting> deeplinkRoutingProvider;

  private Provider<AccountCache> accountCacheProvider;

  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  private Provider<TabRootNavigation> tabRootNavigationProvider;

  private Provider<SignInNavigationController> signInNavigationControllerProvider;

  /**
   * Stores the Providers without calling any of them, so no dependency is created until get runs.
   */
  public OnboardingNavigationControllerImpl_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<DeeplinkRouting> deeplinkRoutingProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<ProviderPrefsManager> providerPrefsManagerProvider,
      Provider<WebViewNavigationController> webViewNavigationProvider,
      Provider<TabRootNavigation> tabRootNavigationProvider,
      Provider<SignInNavigationController> signInNavigationControllerProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.deeplinkRoutingProvider = deeplinkRoutingProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
    this.webViewNavigationProvider = webViewNavigationProvider;
    this.tabRootNavigationProvider = tabRootNavigationProvider;
    this.signInNavigationControllerProvider = signInNavigationControllerProvider;
  }

  /**
   * Has the same effect as the constructor and gives callers a static entry point with the same
   * parameter order.
   */
  public static OnboardingNavigationControllerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<DeeplinkRouting> deeplinkRoutingProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<ProviderPrefsManager> providerPrefsManagerProvider,
      Provider<WebViewNavigationController> webViewNavigationProvider,
      Provider<TabRootNavigation> tabRootNavigationProvider,
      Provider<SignInNavigationController> signInNavigationControllerProvider) {
    return new OnboardingNavigationControllerImpl_Factory(contextProvider, activityProvider, deeplinkRoutingProvider, accountCacheProvider, providerPrefsManagerProvider, webViewNavigationProvider, tabRootNavigationProvider, signInNavigationControllerProvider);
  }

  @Override
  public OnboardingNavigationControllerImpl get() {
    // Java evaluates these arguments left to right, so contextProvider is asked first and
    // signInNavigationControllerProvider last. If one Provider throws, the Providers after it are
    // never called.
    return newInstance(contextProvider.get(), activityProvider.get(), deeplinkRoutingProvider.get(), accountCacheProvider.get(), providerPrefsManagerProvider.get(), webViewNavigationProvider.get(), tabRootNavigationProvider.get(), signInNavigationControllerProvider.get());
  }

  /**
   * Takes already-built dependencies, so a controller can be made without any Providers, for
   * example directly from other code.
   */
  public static OnboardingNavigationControllerImpl newInstance(Context context, Activity activity,
      DeeplinkRouting deeplinkRouting, AccountCache accountCache,
      ProviderPrefsManager providerPrefsManager, WebViewNavigationController webViewNavigation,
      TabRootNavigation tabRootNavigation, SignInNavigationController signInNavigationController) {
    return new OnboardingNavigationControllerImpl(context, activity, deeplinkRouting, accountCache, providerPrefsManager, webViewNavigation, tabRootNavigation, signInNavigationController);
  }
}
