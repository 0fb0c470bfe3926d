/*
 * Serves OAIViewModel's KeyModule value as a Dagger Factory<Boolean>. get() boxes provideKey(),
 * which is always true.
 */
package com.syverix.credentialing.oai.accept;

import dagger.internal.Factory;

public final class OAIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return OAIViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * A single shared factory, created when InstanceHolder is first loaded.
     */
    private static final OAIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OAIViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
