/*
 * Serves OAISKPolicyViewModel's KeyModule value as a Dagger Factory<Boolean>. get() boxes the
 * primitive from provideKey(), which is always true.
 */
package com.syverix.credentialing.oai;

import dagger.internal.Factory;

public final class OAISKPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return OAISKPolicyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * A single shared factory, created lazily when InstanceHolder is first loaded.
     */
    private static final OAISKPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OAISKPolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
