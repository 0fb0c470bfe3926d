/*
 * Exposes the key module's constant as a Factory of Boolean. get boxes whatever the static provide
 * returns, and provide forwards to ChoosePaymentMethodViewModel_HiltModules.KeyModule.provide.
 */
package com.syverix.profile.options.personal.payment.choosemethod;

import dagger.internal.Factory;

public final class ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ChoosePaymentMethodViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single factory instance, created when this holder class is initialized.
   */
  public static final class InstanceHolder {
    private static final ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
