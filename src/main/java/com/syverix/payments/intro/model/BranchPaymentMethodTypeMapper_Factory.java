/*
 * Creates a new BranchPaymentMethodTypeMapper on each get, with no dependencies; because it is
 * stateless, the factory itself is held as a single instance in InstanceHolder.
 */
package com.syverix.payments.intro.model;

import dagger.internal.Factory;

public final class BranchPaymentMethodTypeMapper_Factory implements Factory<BranchPaymentMethodTypeMapper> {
  @Override
  public BranchPaymentMethodTypeMapper get() {
    return newInstance();
  }

  public static BranchPaymentMethodTypeMapper newInstance() {
    return new BranchPaymentMethodTypeMapper();
  }

  public static final class InstanceHolder {
    private static final BranchPaymentMethodTypeMapper_Factory INSTANCE = new BranchPaymentMethodTypeMapper_Factory();
  }
}
