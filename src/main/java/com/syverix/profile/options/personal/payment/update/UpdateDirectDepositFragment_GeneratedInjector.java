/*
 * Declares the one method that injects dependencies into an UpdateDirectDepositFragment.
 */
package com.syverix.profile.options.personal.payment.update;

public interface UpdateDirectDepositFragment_GeneratedInjector {
  void inject(UpdateDirectDepositFragment updateDirectDepositFragment);
}
