/*
 * Supplies the LocalEventBroadcastSource binding from a no-argument module method. The
 * AppLifecycleObserver factory takes this type as one of its inputs.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredomain.event.LocalEventBroadcastSource;

public final class ProviderCoreModule_Companion_ProvideEventBroadcastSourceFactory implements Factory<LocalEventBroadcastSource> {
  @Override
  public LocalEventBroadcastSource get() {
    return provideEventBroadcastSource();
  }

  public static LocalEventBroadcastSource provideEventBroadcastSource() {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideEventBroadcastSource());
  }

  /**
   * Holds the single shared instance of this stateless factory.
   */
  public static final class InstanceHolder {
    private static final ProviderCoreModule_Companion_ProvideEventBroadcastSourceFactory INSTANCE = new ProviderCoreModule_Companion_ProvideEventBroadcastSourceFactory();
  }
}
