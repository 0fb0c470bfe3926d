/*
 * Supplies CustomTabsService from a ProviderCoreModule companion method that needs no
 * dependencies.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.provider.ui.util.customtab.CustomTabsService;

public final class ProviderCoreModule_Companion_ProvideCustomTabsServiceFactory implements Factory<CustomTabsService> {
  @Override
  public CustomTabsService get() {
    return provideCustomTabsService();
  }

  public static CustomTabsService provideCustomTabsService() {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideCustomTabsService());
  }

  /**
   * Keeps one shared instance of this factory, which has no state.
   */
  public static final class InstanceHolder {
    private static final ProviderCoreModule_Companion_ProvideCustomTabsServiceFactory INSTANCE = new ProviderCoreModule_Companion_ProvideCustomTabsServiceFactory();
  }
}
