/*
 * Adapts DebitCardStatusViewModel_Factory to the DebitCardStatusViewModel.Factory interface, so
 * the view model can be created from DebitCardStatusFragmentArgs that are known only at call time.
 */
package com.syverix.payments.debitcard.status;

public final class DebitCardStatusViewModel_Factory_Impl implements DebitCardStatusViewModel.Factory {
  private DebitCardStatusViewModel_Factory delegateFactory;

  DebitCardStatusViewModel_Factory_Impl(DebitCardStatusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static DebitCardStatusViewModel.Factory create(DebitCardStatusViewModel_Factory delegateFactory) {
    return new DebitCardStatusViewModel_Factory_Impl(delegateFactory);
  }

  @Override
  public DebitCardStatusViewModel create(
      DebitCardStatusFragmentArgs args) {
    return delegateFactory.get(args);
  }
}
