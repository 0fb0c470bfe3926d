/*
 * Groups a key module whose provide method always returns true with an empty abstract binds
 * module.
 */
package com.syverix.profile.options.personal.payment.choosemethod;

public final class ChoosePaymentMethodViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
  }
}
