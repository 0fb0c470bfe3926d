/*
 * Holds Providers for eleven WebOnboardingFragment dependencies and offers static helpers that
 * each write one dependency straight into a field of the fragment. Each helper assigns its
 * argument as given, with no null check. This requires the target fields to be accessible from
 * this package.
 */
package com.syverix.provider.ui.onboarding;

import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.coredomain.repository.FileRepository;
import com.syverix.coreui.controller.PermissionController;
import com.syverix.coreui.navigation.NavigationCoordinator;
import com.syverix.credentialing.domain.repository.UserDocumentsRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.networking.auth.user.UserAuthProvider;
import com.syverix.provider.ui.navigation.DeeplinkRouting;
import com.syverix.provider.ui.util.customtab.CustomTabsService;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class WebOnboardingFragment_MembersInjector {
  private Provider<CustomTabsService> customTabsServiceProvider;

  private Provider<DeeplinkRouting> deeplinkRoutingProvider;

  private Provider<DispatcherProvider> dispatchersProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private Provider<NavigationCoordinator> navigationCoordinatorProvider;

  private Provider<PermissionController> permissionControllerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<UserAuthProvider> userAuthProvider;

  private Provider<UserDocumentsRepository> userDocumentsRepositoryProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  /**
   * Can be called on its own, for example to swap in a different coordinator after construction. A
   * later call overwrites the earlier value.
   */
  public static void injectNavigationCoordinator(WebOnboardingFragment instance,
      NavigationCoordinator navigationCoordinator) {
    instance.navigationCoordinator = navigationCoordinator;
  }

  public static void injectLocalEventBroadcastSource(WebOnboardingFragment instance,
      LocalEventBroadcastSource localEventBroadcastSource) {
    instance.localEventBroadcastSource = localEventBroadcastSource;
  }

  public static void injectUserAuthProvider(WebOnboardingFragment instance,
      UserAuthProvider userAuthProvider) {
    instance.userAuthProvider = userAuthProvider;
  }
}
