/*
 * Declares the one method that injects dependencies into a ChoosePaymentMethodFragment.
 */
package com.syverix.profile.options.personal.payment.choosemethod;

public interface ChoosePaymentMethodFragment_GeneratedInjector {
  void inject(ChoosePaymentMethodFragment choosePaymentMethodFragment);
}
