/*
 * Factory form of the key module's provide. get boxes the boolean from
 * JurisdictionViewModel_HiltModules.KeyModule.provide, which is always true.
 */
package com.syverix.profile.registration.jurisdiction;

import dagger.internal.Factory;

public final class JurisdictionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return JurisdictionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final JurisdictionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JurisdictionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
