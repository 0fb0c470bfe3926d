/*
 * Exposes KeyModule.provide as a factory. get boxes the result of provideEnabled, which is always
 * true. InstanceHolder keeps a single shared instance, created when that holder class is first
 * loaded.
 */
package com.syverix.credentialing.licensure.info.child;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LicensureInfoChildViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return LicensureInfoChildViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final LicensureInfoChildViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicensureInfoChildViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
