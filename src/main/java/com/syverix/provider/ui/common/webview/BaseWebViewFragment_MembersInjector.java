/*
 * Static setters that each write one dependency straight into a field of a BaseWebViewFragment,
 * next to one javax.inject Provider field per dependency type. The setters keep no state of their
 * own and none reads another's field, so they can run in any order, and each fragment field stays
 * unset until its matching setter runs.
 */
package com.syverix.provider.ui.common.webview;

import com.syverix.coredomain.repository.FileRepository;
import com.syverix.coreui.controller.PermissionController;
import com.syverix.coreui.injection.FragmentInstance;
import com.syverix.credentialing.domain.repository.UserDocumentsRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.navigation.shared.WebViewNavigationController;
import com.syverix.provider.ui.navigation.DeeplinkRouting;
import com.syverix.provider.ui.util.customtab.CustomTabsService;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class BaseWebViewFragment_MembersInjector {
  private Provider<WebViewNavigationController> webViewNavigationProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<PermissionController> permissionControllerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<CustomTabsService> customTabsServiceProvider;

  private Provider<DeeplinkRouting> deeplinkRoutingProvider;

  private Provider<UserDocumentsRepository> userDocumentsRepositoryProvider;

  private Provider<DispatcherProvider> dispatchersProvider;

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the fragment's
   * field null. The field must be visible from this package for the assignment to compile.
   */
  public static void setCustomTabsService(BaseWebViewFragment instance,
      CustomTabsService customTabsService) {
    instance.customTabsService = customTabsService;
  }

  public static void setDeeplinkRouting(BaseWebViewFragment instance,
      DeeplinkRouting deeplinkRouting) {
    instance.deeplinkRouting = deeplinkRouting;
  }

  public static void setDispatchers(BaseWebViewFragment instance, DispatcherProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }

  public static void setFileRepository(BaseWebViewFragment instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  @FragmentInstance
  public static void setPermissionController(BaseWebViewFragment instance,
      PermissionController permissionController) {
    instance.permissionController = permissionController;
  }

  public static void setToastBroadcastSource(BaseWebViewFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void setUserDocumentsRepository(BaseWebViewFragment instance,
      UserDocumentsRepository userDocumentsRepository) {
    instance.userDocumentsRepository = userDocumentsRepository;
  }

  /**
   * Each setter stands alone, so calling one twice keeps only the last value passed.
   */
  public static void setWebViewNavigation(BaseWebViewFragment instance,
      WebViewNavigationController webViewNavigation) {
    instance.webViewNavigation = webViewNavigation;
  }
}
