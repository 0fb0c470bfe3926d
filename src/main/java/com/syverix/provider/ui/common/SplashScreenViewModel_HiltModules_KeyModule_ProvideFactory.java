/*
 * Exposes the SplashScreenViewModel key module's value as a Boolean binding. provide delegates to
 * KeyModule.provide, which returns true, and get boxes that value.
 */
package com.syverix.provider.ui.common;

import dagger.internal.Factory;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed here, yielding Boolean.TRUE.
    return provide();
  }

  public static boolean provide() {
    return SplashScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Single shared factory instance, created when the holder class loads.
   */
  public static final class InstanceHolder {
    private static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
