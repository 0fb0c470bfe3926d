/*
 * Creates a new PaymentMethodNavigationMapper on each get, with no dependencies; because it is
 * stateless, the factory itself is held as a single instance in InstanceHolder.
 */
package com.syverix.payments.mapper;

import dagger.internal.Factory;

public final class PaymentMethodNavigationMapper_Factory implements Factory<PaymentMethodNavigationMapper> {
  @Override
  public PaymentMethodNavigationMapper get() {
    return newInstance();
  }

  public static PaymentMethodNavigationMapper newInstance() {
    return new PaymentMethodNavigationMapper();
  }

  public static final class InstanceHolder {
    private static final PaymentMethodNavigationMapper_Factory INSTANCE = new PaymentMethodNavigationMapper_Factory();
  }
}
