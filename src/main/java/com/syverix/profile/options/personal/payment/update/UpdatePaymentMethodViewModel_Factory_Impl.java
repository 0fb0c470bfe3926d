/*
 * Adapts UpdatePaymentMethodViewModel_Factory to the UpdatePaymentMethodViewModel.Factory
 * interface. Each create call forwards its PaymentMethod to the delegate's get.
 */
package com.syverix.profile.options.personal.payment.update;

import com.syverix.coredomain.model.profile.PaymentMethod;

public final class UpdatePaymentMethodViewModel_Factory_Impl implements UpdatePaymentMethodViewModel.Factory {
  private UpdatePaymentMethodViewModel_Factory delegateFactory;

  public UpdatePaymentMethodViewModel_Factory_Impl(UpdatePaymentMethodViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdatePaymentMethodViewModel create(PaymentMethod paymentMethod) {
    // Every call builds a new view model, because the delegate queries its providers each time.
    return delegateFactory.get(paymentMethod);
  }
}
