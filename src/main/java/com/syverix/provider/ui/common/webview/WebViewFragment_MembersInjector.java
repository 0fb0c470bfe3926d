/*
 * Holds a Provider for each dependency of WebViewFragment: the eight types that
 * BaseWebViewFragment_MembersInjector also covers, plus UserAuthProvider. Its one setter assigns
 * only the UserAuthProvider field, and the inherited fields have their own setters in
 * BaseWebViewFragment_MembersInjector.
 */
package com.syverix.provider.ui.common.webview;

import com.syverix.coredomain.repository.FileRepository;
import com.syverix.coreui.controller.PermissionController;
import com.syverix.credentialing.domain.repository.UserDocumentsRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.networking.auth.user.UserAuthProvider;
import com.syverix.provider.ui.navigation.DeeplinkRouting;
import com.syverix.provider.ui.util.customtab.CustomTabsService;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector {
  private Provider<UserAuthProvider> userAuthProvider;

  private Provider<WebViewNavigationController> webViewNavigationProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<PermissionController> permissionControllerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<CustomTabsService> customTabsServiceProvider;

  private Provider<DeeplinkRouting> deeplinkRoutingProvider;

  private Provider<UserDocumentsRepository> userDocumentsRepositoryProvider;

  private Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Direct field assignment with no null check. The field stays unset until this runs, and a later
   * call overwrites it.
   */
  public static void setUserAuthProvider(WebViewFragment instance,
      UserAuthProvider userAuthProvider) {
    instance.userAuthProvider = userAuthProvider;
  }
}
