/*
 * Exposes HepBViewModel's key flag as a Dagger Boolean factory. get boxes provideKey, which always
 * returns true.
 */
package com.syverix.credentialing.hepb;

import dagger.internal.Factory;

public final class HepBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return HepBViewModel_HiltModules.KeyModule.isKeyEnabled();
  }

  public static final class InstanceHolder {
    /**
     * Shared instance, created when InstanceHolder is first loaded.
     */
    private static final HepBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HepBViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
