/*
 * Static setters that write an analytics manager, a toast broadcast source and a view-model
 * factory straight into an AddPropertyCredentialFragment's fields, so those fields must be
 * reachable from this package.
 */
package com.syverix.credentialing.propertycredential;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class AddPropertyCredentialFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AddPropertyCredentialViewModel.Factory> viewModelFactoryProvider;

  /**
   * Each setter here only assigns its argument: it does no null check, and calling it again
   * replaces the earlier value.
   */
  public static void injectAnalyticsManager(AddPropertyCredentialFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectToastBroadcastSource(AddPropertyCredentialFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void injectViewModelFactory(AddPropertyCredentialFragment instance,
      AddPropertyCredentialViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
