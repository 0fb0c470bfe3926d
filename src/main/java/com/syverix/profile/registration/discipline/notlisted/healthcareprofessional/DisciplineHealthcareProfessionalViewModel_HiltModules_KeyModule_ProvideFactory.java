/*
 * Exposes the key module's constant true through the Factory interface. get() boxes the primitive
 * from provide(), and InstanceHolder keeps a single shared instance.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional;

import dagger.internal.Factory;

public final class DisciplineHealthcareProfessionalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DisciplineHealthcareProfessionalViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first initialized; the JVM's class initialization makes
     * this lazy and thread-safe without a lock.
     */
    private static final DisciplineHealthcareProfessionalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisciplineHealthcareProfessionalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
