/*
 * Static setters for EarningsFragment. Each one writes a single dependency directly into the
 * instance's field: the app launch state repository, the tab state presenter or the analytics
 * manager. Each is a plain assignment with no checks. A null argument is stored as it is, and a
 * repeated call replaces the earlier value. The setters do not depend on each other's order.
 */
package com.syverix.earnings.fragments;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coreui.app.AppLaunchStateRepository;
import com.syverix.coreui.tab.TabStatePresenter;

import javax.inject.Provider;

public final class EarningsFragment_MembersInjector {
  private Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider;

  private Provider<TabStatePresenter> tabStatePresenterProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectAppLaunchStateRepository(EarningsFragment instance,
      AppLaunchStateRepository appLaunchStateRepository) {
    instance.appLaunchStateRepository = appLaunchStateRepository;
  }

  public static void injectTabStatePresenter(EarningsFragment instance,
      TabStatePresenter tabStatePresenter) {
    instance.tabStatePresenter = tabStatePresenter;
  }

  public static void injectAnalyticsManager(EarningsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
