/*
 * Supplies the CredentialsUiStateProvider binding, which the ProviderCoreModule companion builds
 * from a ProviderPrefsManager. The app-wide AppUiStateProvider binding takes the same kind of
 * input.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.credentialing.ui.components.CredentialsUiStateProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideCredentialsUiStateProviderFactory implements Factory<CredentialsUiStateProvider> {
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideCredentialsUiStateProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Resolves the prefs manager on each call and delegates. Nothing is cached here.
   */
  @Override
  public CredentialsUiStateProvider get() {
    return provideCredentialsUiStateProvider(providerPrefsManagerProvider.get());
  }

  public static CredentialsUiStateProvider provideCredentialsUiStateProvider(
      ProviderPrefsManager providerPrefsManager) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideCredentialsUiStateProvider(providerPrefsManager));
  }
}
