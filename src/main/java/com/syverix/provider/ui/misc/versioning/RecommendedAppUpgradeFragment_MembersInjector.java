/*
 * Static setters that each assign one RecommendedAppUpgradeFragment field directly, with one
 * Provider field kept per dependency type.
 */
package com.syverix.provider.ui.misc.versioning;

import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.identity.IdentityNavigationController;
import com.syverix.provider.app.ProviderAppUiStateProvider;

import javax.inject.Provider;

public final class RecommendedAppUpgradeFragment_MembersInjector {
  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private Provider<IdentityNavigationController> identityNavigationControllerProvider;

  private Provider<ProviderAppUiStateProvider> appUiStateProvider;

  /**
   * There is no null check and no copy, so a null argument leaves the field null. The setters can
   * run in any order, since none reads another's field.
   */
  public static void setAppUiStateProvider(RecommendedAppUpgradeFragment instance,
      ProviderAppUiStateProvider appUiStateProvider) {
    instance.appUiStateProvider = appUiStateProvider;
  }

  /**
   * Same plain assignment: a second call replaces the earlier controller.
   */
  public static void setIdentityNavigationController(RecommendedAppUpgradeFragment instance,
      IdentityNavigationController identityNavigationController) {
    instance.identityNavigationController = identityNavigationController;
  }

  public static void setLocalEventBroadcastSource(RecommendedAppUpgradeFragment instance,
      LocalEventBroadcastSource localEventBroadcastSource) {
    instance.localEventBroadcastSource = localEventBroadcastSource;
  }
}
