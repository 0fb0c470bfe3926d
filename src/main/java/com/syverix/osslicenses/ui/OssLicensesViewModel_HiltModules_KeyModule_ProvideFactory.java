/*
 * Supplies the constant true from KeyModule.provide. The class keeps no state, so the single
 * instance in InstanceHolder can serve every caller.
 */
package com.syverix.osslicenses.ui;

import dagger.internal.Factory;

public final class OssLicensesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OssLicensesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final OssLicensesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OssLicensesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
