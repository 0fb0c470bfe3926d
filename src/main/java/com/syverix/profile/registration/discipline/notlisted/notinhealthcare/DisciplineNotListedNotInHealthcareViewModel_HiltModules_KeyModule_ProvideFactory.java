package com.syverix.profile.registration.discipline.notlisted.notinhealthcare;

import cj.g_2;

/**
 * Exposes the KeyModule value through g_2; get() boxes the constant true.
 */
public final class DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory implements g_2 {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DisciplineNotListedNotInHealthcareViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, created lazily when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
