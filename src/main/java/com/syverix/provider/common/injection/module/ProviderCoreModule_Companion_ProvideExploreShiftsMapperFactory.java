/*
 * Supplies ExploreShiftsMapper, which the ProviderCoreModule companion builds from a
 * CurrentDateTimeProvider.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.explore.ui.explore.ExploreShiftsMapper;
import com.syverix.foundation.time.CurrentDateTimeProvider;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideExploreShiftsMapperFactory implements Factory<ExploreShiftsMapper> {
  /**
   * Despite its name, this field is a Dagger Provider that wraps a CurrentDateTimeProvider. get()
   * unwraps it once per call.
   */
  private Provider<CurrentDateTimeProvider> currentDateTimeProvider;

  public ProviderCoreModule_Companion_ProvideExploreShiftsMapperFactory(Provider<CurrentDateTimeProvider> currentDateTimeProvider) {
    this.currentDateTimeProvider = currentDateTimeProvider;
  }

  @Override
  public ExploreShiftsMapper get() {
    return provideExploreShiftsMapper(currentDateTimeProvider.get());
  }

  public static ExploreShiftsMapper provideExploreShiftsMapper(
      CurrentDateTimeProvider currentDateTimeProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideExploreShiftsMapper(currentDateTimeProvider));
  }
}
