/*
 * Supplies EarningsConsolidator from a no-argument ProviderCoreModule companion method.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.earnings.EarningsConsolidator;

public final class ProviderCoreModule_Companion_ProvideEarningsConsolidatorFactory implements Factory<EarningsConsolidator> {
  @Override
  public EarningsConsolidator get() {
    return provideEarningsConsolidator();
  }

  public static EarningsConsolidator provideEarningsConsolidator() {
    // Throws a NullPointerException rather than passing on a null from the module.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideEarningsConsolidator());
  }

  /**
   * One shared instance suffices because the factory has no state.
   */
  public static final class InstanceHolder {
    private static final ProviderCoreModule_Companion_ProvideEarningsConsolidatorFactory INSTANCE = new ProviderCoreModule_Companion_ProvideEarningsConsolidatorFactory();
  }
}
