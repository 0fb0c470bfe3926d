/*
 * Produces a ProviderAppUiStateProvider from a ProviderPrefsManager. get resolves the prefs
 * manager from its provider, then calls the companion's provide method with it. The companion's
 * result is null-checked before it is returned, and this factory caches nothing between calls.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.provider.app.ProviderAppUiStateProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideProviderAppUiStateProviderFactory implements Factory<ProviderAppUiStateProvider> {
  /**
   * Holds the provider rather than a resolved value, so resolution is deferred until get.
   */
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideProviderAppUiStateProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Callable directly by other graph code. A null from the companion method becomes a
   * NullPointerException here.
   */
  public static ProviderAppUiStateProvider provideProviderAppUiStateProvider(
      ProviderPrefsManager providerPrefsManager) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideProviderAppUiStateProvider(providerPrefsManager));
  }

  @Override
  public ProviderAppUiStateProvider get() {
    return provideProviderAppUiStateProvider(providerPrefsManagerProvider.get());
  }
}
