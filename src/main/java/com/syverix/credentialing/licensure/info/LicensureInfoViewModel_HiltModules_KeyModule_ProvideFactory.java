/*
 * Exposes KeyModule.provide as a factory. get boxes the result of provideEnabled, which always
 * returns true. InstanceHolder keeps one shared instance, created when that holder class is first
 * loaded.
 */
package com.syverix.credentialing.licensure.info;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LicensureInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return LicensureInfoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final LicensureInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicensureInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
