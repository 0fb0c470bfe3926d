/*
 * Supplies ShiftHighlightsNavigationControllerImpl to Dagger from three Providers: the Activity,
 * the AppLaunchStateRepository and the AccountCache. Each get call reads all three in that order
 * and passes them to newInstance, which calls the controller's constructor. Nothing is cached, so
 * each call yields a new controller.
 */
package com.syverix.provider.ui.navigation;

import android.app.Activity;

import dagger.internal.Factory;

import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.coreui.app.AppLaunchStateRepository;

import javax.inject.Provider;

public final class ShiftHighlightsNavigationControllerImpl_Factory implements Factory {
  private Provider<Activity> activityProvider;

  private Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider;

  private Provider<AccountCache> accountCacheProvider;

  public ShiftHighlightsNavigationControllerImpl_Factory(Provider<Activity> activityProvider, Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider, Provider<AccountCache> accountCacheProvider) {
    this.activityProvider = activityProvider;
    this.appLaunchStateRepositoryProvider = appLaunchStateRepositoryProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public ShiftHighlightsNavigationControllerImpl get() {
    return newInstance(activityProvider.get(), appLaunchStateRepositoryProvider.get(), accountCacheProvider.get());
  }

  /**
   * Builds the controller from ready objects when no Providers are at hand, for example outside a
   * Dagger component.
   */
  public static ShiftHighlightsNavigationControllerImpl newInstance(Activity activity,
      AppLaunchStateRepository appLaunchStateRepository, AccountCache accountCache) {
    return new ShiftHighlightsNavigationControllerImpl(activity, appLaunchStateRepository, accountCache);
  }
}
