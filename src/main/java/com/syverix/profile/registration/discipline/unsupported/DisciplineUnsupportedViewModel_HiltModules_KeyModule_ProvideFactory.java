/*
 * Exposes KeyModule.provide() as a factory: get() and the static provide() both forward to it, so
 * each always yields true.
 */
package com.syverix.profile.registration.discipline.unsupported;

import dagger.internal.Factory;

public final class DisciplineUnsupportedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to a Boolean to satisfy get()'s return type.
    return provide();
  }

  public static boolean provide() {
    return DisciplineUnsupportedViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final DisciplineUnsupportedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisciplineUnsupportedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
