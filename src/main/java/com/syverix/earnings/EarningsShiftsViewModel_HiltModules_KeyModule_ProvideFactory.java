/*
 * Exposes EarningsShiftsViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. get()
 * boxes the static result, which is always true. InstanceHolder keeps one shared instance, created
 * when the holder class first loads.
 */
package com.syverix.earnings;

import dagger.internal.Factory;

public final class EarningsShiftsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EarningsShiftsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final EarningsShiftsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningsShiftsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
