/*
 * Factory wrapper around the key module's provide: get boxes the result of
 * SignUpLicensureViewModel_HiltModules.KeyModule.provide, which is always true.
 */
package com.syverix.profile.registration.licensure;

import dagger.internal.Factory;

public final class SignUpLicensureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SignUpLicensureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds a single shared factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final SignUpLicensureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpLicensureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
