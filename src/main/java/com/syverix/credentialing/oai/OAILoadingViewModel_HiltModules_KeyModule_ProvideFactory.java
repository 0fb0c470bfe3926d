/*
 * Serves the Boolean key for OAILoadingViewModel's modules as a Dagger Factory. Each get() call
 * boxes the result of OAILoadingViewModel_HiltModules.KeyModule.provide().
 */
package com.syverix.credentialing.oai;

import dagger.internal.Factory;

public final class OAILoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return OAILoadingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * A single shared factory, created when InstanceHolder is first loaded.
     */
    private static final OAILoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OAILoadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
