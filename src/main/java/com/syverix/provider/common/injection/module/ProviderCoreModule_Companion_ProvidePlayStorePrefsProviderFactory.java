/*
 * Exposes a PlayStorePrefsManager as the PlayStorePrefsProvider type. Each get asks the injected
 * provider for the manager and passes it through the companion's provide method. That method
 * decides the returned object; this class adds only a null check.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.reviews.PlayStorePrefsManager;
import com.syverix.reviews.PlayStorePrefsProvider;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvidePlayStorePrefsProviderFactory implements Factory<PlayStorePrefsProvider> {
  /**
   * Queried once per get call. Whether the same manager comes back each time depends on how the
   * graph scopes it.
   */
  private Provider<PlayStorePrefsManager> playStorePrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvidePlayStorePrefsProviderFactory(Provider<PlayStorePrefsManager> playStorePrefsManagerProvider) {
    this.playStorePrefsManagerProvider = playStorePrefsManagerProvider;
  }

  public static PlayStorePrefsProvider providePlayStorePrefsProvider(
      PlayStorePrefsManager playStorePrefsManager) {
    // Throws NullPointerException if the companion method yields null.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.providePlayStorePrefsProvider(playStorePrefsManager));
  }

  @Override
  public PlayStorePrefsProvider get() {
    return providePlayStorePrefsProvider(playStorePrefsManagerProvider.get());
  }
}
