/*
 * Supplies an AppUiStateProvider that the ProviderCoreModule companion builds from a
 * ProviderPrefsManager.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.navigation.app.AppUiStateProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideAppUiStateProviderFactory implements Factory<AppUiStateProvider> {
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideAppUiStateProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Resolves the prefs manager on each call and delegates to the module. Nothing is cached in this
   * factory.
   */
  @Override
  public AppUiStateProvider get() {
    return provideAppUiStateProvider(providerPrefsManagerProvider.get());
  }

  public static AppUiStateProvider provideAppUiStateProvider(
      ProviderPrefsManager providerPrefsManager) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAppUiStateProvider(providerPrefsManager));
  }
}
