package com.syverix.profile.registration.discipline.selection;

import cj.g_2;

/**
 * Exposes the KeyModule value through g_2; get() boxes the constant true.
 */
public final class DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements g_2 {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DisciplineSelectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisciplineSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
