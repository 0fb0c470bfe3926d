/*
 * Static setters that write an analytics manager and a view-model factory directly into a
 * PropertyCredentialFragment's fields. Each call replaces the earlier value and does no null
 * check.
 */
package com.syverix.credentialing.propertycredential;

import com.syverix.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class PropertyCredentialFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<PropertyCredentialViewModel.Factory> viewModelFactoryProvider;

  public static void injectAnalyticsManager(PropertyCredentialFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectViewModelFactory(PropertyCredentialFragment instance,
      PropertyCredentialViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
