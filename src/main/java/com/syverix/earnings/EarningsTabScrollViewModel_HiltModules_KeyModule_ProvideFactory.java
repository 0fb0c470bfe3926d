/*
 * Wraps EarningsTabScrollViewModel_HiltModules.KeyModule.provide() in a Factory<Boolean>, so get()
 * always yields a boxed true. InstanceHolder holds one instance, which is built when that nested
 * class is first loaded.
 */
package com.syverix.earnings;

import dagger.internal.Factory;

public final class EarningsTabScrollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EarningsTabScrollViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final EarningsTabScrollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningsTabScrollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
