/*
 * Makes the KeyModule constant available as a Factory: get() calls provideEnabled(), which
 * forwards KeyModule.provide(), and the returned true is boxed to Boolean.
 */
package com.syverix.profile.registration.discipline.selection;

import dagger.internal.Factory;

/**
 * Exposes the KeyModule value through Factory; get() boxes the constant true.
 */
public final class DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DisciplineSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created the first time this holder class is initialized, which the JVM does once.
   */
  public static final class InstanceHolder {
    private static final DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
