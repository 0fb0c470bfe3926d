/*
 * Dagger Boolean factory for LicensureAddFormViewModel's key flag. get boxes provideKey, which
 * returns KeyModule.isKeyEnabled and so always returns true.
 */
package com.syverix.credentialing.licensure.form.add;

import dagger.internal.Factory;

public final class LicensureAddFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return LicensureAddFormViewModel_HiltModules.KeyModule.isKeyEnabled();
  }

  public static final class InstanceHolder {
    /**
     * Shared instance, created when InstanceHolder is first loaded.
     */
    private static final LicensureAddFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicensureAddFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
