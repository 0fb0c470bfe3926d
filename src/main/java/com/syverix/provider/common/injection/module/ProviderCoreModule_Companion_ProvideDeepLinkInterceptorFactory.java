/*
 * Supplies a DeeplinkInterceptor that the ProviderCoreModule companion builds from a
 * DeeplinkRouting and an AnalyticsManager. Both of those are themselves provided by
 * ProviderCoreModule factories.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.provider.ui.navigation.DeeplinkInterceptor;
import com.syverix.provider.ui.navigation.DeeplinkRouting;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideDeepLinkInterceptorFactory implements Factory<DeeplinkInterceptor> {
  private Provider<DeeplinkRouting> deeplinkRoutingProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public ProviderCoreModule_Companion_ProvideDeepLinkInterceptorFactory(Provider<DeeplinkRouting> deeplinkRoutingProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.deeplinkRoutingProvider = deeplinkRoutingProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Resolves routing first and analytics second on every call. An exception from either provider
   * stops the interceptor from being built.
   */
  @Override
  public DeeplinkInterceptor get() {
    return provideDeepLinkInterceptor(deeplinkRoutingProvider.get(), analyticsManagerProvider.get());
  }

  public static DeeplinkInterceptor provideDeepLinkInterceptor(DeeplinkRouting deeplinkRouting,
      AnalyticsManager analyticsManager) {
    // A null interceptor is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideDeepLinkInterceptor(deeplinkRouting, analyticsManager));
  }
}
