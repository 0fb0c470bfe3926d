/*
 * Exposes the concrete DeeplinkRoutingImpl under the DeeplinkRouting type by passing it through
 * the ProviderCoreModule companion, so injection sites ask for DeeplinkRouting rather than the
 * implementation.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.provider.ui.navigation.DeeplinkRouting;
import com.syverix.provider.ui.navigation.DeeplinkRoutingImpl;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideDeeplinkRoutingFactory implements Factory<DeeplinkRouting> {
  private Provider<DeeplinkRoutingImpl> deeplinkRoutingImplProvider;

  public ProviderCoreModule_Companion_ProvideDeeplinkRoutingFactory(Provider<DeeplinkRoutingImpl> deeplinkRoutingImplProvider) {
    this.deeplinkRoutingImplProvider = deeplinkRoutingImplProvider;
  }

  /**
   * Resolves the implementation on each call and hands it to the module method.
   */
  @Override
  public DeeplinkRouting get() {
    return provideDeeplinkRouting(deeplinkRoutingImplProvider.get());
  }

  public static DeeplinkRouting provideDeeplinkRouting(DeeplinkRoutingImpl deeplinkRoutingImpl) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideDeeplinkRouting(deeplinkRoutingImpl));
  }
}
