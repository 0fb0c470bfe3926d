/*
 * Exposes the key module's flag as a factory. get() boxes the result of provideKey, which just
 * returns KeyModule.isEnabled, so every call yields true.
 */
package com.syverix.profile.registration.homebase;

import dagger.internal.Factory;

/**
 * A creation functor for a constant, static Boolean.
 */
public final class SignUpHomeBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return SignUpHomeBaseViewModel_HiltModules.KeyModule.isEnabled();
  }

  /**
   * Holds one shared factory instance, created the first time the holder class is loaded.
   */
  public static final class InstanceHolder {
    private static final SignUpHomeBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpHomeBaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
