/*
 * Exposes the key module's constant as a Factory of Boolean. get boxes the result of the static
 * provide, which forwards to UpdateDirectDepositViewModel_HiltModules.KeyModule.provide.
 */
package com.syverix.profile.options.personal.payment.update;

import dagger.internal.Factory;

public final class UpdateDirectDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return UpdateDirectDepositViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single factory instance, created when this holder class is initialized.
   */
  public static final class InstanceHolder {
    private static final UpdateDirectDepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateDirectDepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
