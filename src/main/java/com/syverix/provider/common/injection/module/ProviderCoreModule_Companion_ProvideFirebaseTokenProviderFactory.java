/*
 * Supplies the FirebaseTokenProvider binding, which the ProviderCoreModule companion builds from
 * the ProviderPrefsManager. The same prefs manager type also feeds the UI state, credentials UI
 * state and lifecycle observer bindings.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.common.app.FirebaseTokenProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideFirebaseTokenProviderFactory implements Factory<FirebaseTokenProvider> {
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideFirebaseTokenProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Resolves the prefs manager on each call and delegates. Nothing is cached here.
   */
  @Override
  public FirebaseTokenProvider get() {
    return provideFirebaseTokenProvider(providerPrefsManagerProvider.get());
  }

  public static FirebaseTokenProvider provideFirebaseTokenProvider(
      ProviderPrefsManager providerPrefsManager) {
    // A null token provider becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideFirebaseTokenProvider(providerPrefsManager));
  }
}
