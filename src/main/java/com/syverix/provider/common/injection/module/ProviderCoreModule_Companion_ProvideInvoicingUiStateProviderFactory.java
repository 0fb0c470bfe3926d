/*
 * Builds an InvoicingUiStateProvider from a ProviderPrefsManager. get first resolves the prefs
 * manager through its provider, then hands it to the companion's provide method and returns
 * whatever that method builds.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.invoicing.InvoicingUiStateProvider;
import com.syverix.provider.app.ProviderPrefsManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideInvoicingUiStateProviderFactory implements Factory<InvoicingUiStateProvider> {
  /**
   * Read only inside get, so the prefs manager does not need to exist when this factory is
   * created.
   */
  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  public ProviderCoreModule_Companion_ProvideInvoicingUiStateProviderFactory(Provider<ProviderPrefsManager> providerPrefsManagerProvider) {
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
  }

  /**
   * Usable without constructing the factory. The result passes through checkNotNullFromProvides,
   * which throws NullPointerException instead of returning null.
   */
  public static InvoicingUiStateProvider provideInvoicingUiStateProvider(
      ProviderPrefsManager providerPrefsManager) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideInvoicingUiStateProvider(providerPrefsManager));
  }

  @Override
  public InvoicingUiStateProvider get() {
    return provideInvoicingUiStateProvider(providerPrefsManagerProvider.get());
  }
}
