/*
 * Wraps the key module's flag in a factory. get() boxes provideKey, which returns
 * KeyModule.isEnabled, so every call gives true. InstanceHolder keeps one shared factory, created
 * the first time the holder class loads.
 */
package com.syverix.profile.registration.homebase.confirm;

import dagger.internal.Factory;

/**
 * A creation functor for a constant, static Boolean.
 */
public final class HomeBaseConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return HomeBaseConfirmationViewModel_HiltModules.KeyModule.isEnabled();
  }

  public static final class InstanceHolder {
    private static final HomeBaseConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeBaseConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
