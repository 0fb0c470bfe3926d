/*
 * Turns a ProviderPrefsManager into the LocationPermissionSettingsProvider binding. Resolution is
 * lazy: the prefs manager is fetched from its provider only when get runs. The companion's provide
 * method then does the building, and its result is checked for null before it is handed back.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coreui.location.LocationPermissionSettingsProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideLocationPermissionSettingsProviderFactory implements Factory<LocationPermissionSettingsProvider> {
  /**
   * Dependency source for get. The factory stores the provider itself, not a resolved prefs
   * manager.
   */
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideLocationPermissionSettingsProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Wraps the companion call so that a null return fails right away with NullPointerException
   * rather than surfacing later at a use site.
   */
  public static LocationPermissionSettingsProvider provideLocationPermissionSettingsProvider(
      ProviderPrefsManager providerPrefsManager) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideLocationPermissionSettingsProvider(providerPrefsManager));
  }

  @Override
  public LocationPermissionSettingsProvider get() {
    return provideLocationPermissionSettingsProvider(providerPrefsManagerProvider.get());
  }
}
