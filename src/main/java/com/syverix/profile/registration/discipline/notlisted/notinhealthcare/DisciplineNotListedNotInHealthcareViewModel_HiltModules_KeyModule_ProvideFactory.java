/*
 * Passes the KeyModule constant through the Factory interface: get() calls provideEnabled(), which
 * returns KeyModule.provide(), and the resulting true is autoboxed into a Boolean.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare;

import dagger.internal.Factory;

/**
 * Exposes the KeyModule value through Factory; get() boxes the constant true.
 */
public final class DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DisciplineNotListedNotInHealthcareViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first initialized, and it runs that
   * initialization once.
   */
  public static final class InstanceHolder {
    private static final DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisciplineNotListedNotInHealthcareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
