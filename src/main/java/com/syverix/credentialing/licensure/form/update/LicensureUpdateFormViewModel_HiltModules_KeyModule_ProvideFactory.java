/*
 * Dagger Boolean factory for LicensureUpdateFormViewModel's key flag. get boxes provideKey, which
 * delegates to KeyModule.isKeyEnabled and therefore always yields true.
 */
package com.syverix.credentialing.licensure.form.update;

import dagger.internal.Factory;

public final class LicensureUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return LicensureUpdateFormViewModel_HiltModules.KeyModule.isKeyEnabled();
  }

  public static final class InstanceHolder {
    /**
     * Shared instance, created when InstanceHolder is first loaded.
     */
    private static final LicensureUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicensureUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
