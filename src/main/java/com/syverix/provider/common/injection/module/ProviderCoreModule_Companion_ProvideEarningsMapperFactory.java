/*
 * Supplies EarningsMapper from a ProviderCoreModule companion method that takes no inputs.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.earnings.data.model.mapper.EarningsMapper;

public final class ProviderCoreModule_Companion_ProvideEarningsMapperFactory implements Factory<EarningsMapper> {
  @Override
  public EarningsMapper get() {
    return provideEarningsMapper();
  }

  public static EarningsMapper provideEarningsMapper() {
    // A null mapper from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideEarningsMapper());
  }

  /**
   * Holds the single shared instance of this stateless factory.
   */
  public static final class InstanceHolder {
    private static final ProviderCoreModule_Companion_ProvideEarningsMapperFactory INSTANCE = new ProviderCoreModule_Companion_ProvideEarningsMapperFactory();
  }
}
