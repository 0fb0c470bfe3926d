/*
 * Supplies CurrentDateTimeProvider from a no-argument module method. The ExploreShiftsMapper
 * factory takes a provider of this same type.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.foundation.time.CurrentDateTimeProvider;

public final class ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory implements Factory<CurrentDateTimeProvider> {
  @Override
  public CurrentDateTimeProvider get() {
    return provideCurrentDateProvider();
  }

  public static CurrentDateTimeProvider provideCurrentDateProvider() {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideCurrentDateProvider());
  }

  /**
   * One shared instance is enough, since the factory has no fields.
   */
  public static final class InstanceHolder {
    private static final ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory INSTANCE = new ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory();
  }
}
