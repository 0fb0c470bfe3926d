/*
 * Supplies the UserCredentialStoreKeyProvider binding from a ProviderPrefsManager. On each get the
 * prefs manager is fetched through its provider and passed to the companion's provide method. The
 * companion's result is then checked for null and returned unchanged.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.networking.auth.store.UserCredentialStoreKeyProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideUserCredentialStoreKeyProviderFactory implements Factory<UserCredentialStoreKeyProvider> {
  /**
   * Stored as a provider, so the prefs manager is not resolved at construction time.
   */
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideUserCredentialStoreKeyProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Callable without the factory. A null coming back from the companion method raises
   * NullPointerException instead of being injected.
   */
  public static UserCredentialStoreKeyProvider provideUserCredentialStoreKeyProvider(
      ProviderPrefsManager providerPrefsManager) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideUserCredentialStoreKeyProvider(providerPrefsManager));
  }

  @Override
  public UserCredentialStoreKeyProvider get() {
    return provideUserCredentialStoreKeyProvider(providerPrefsManagerProvider.get());
  }
}
