/*
 * Supplies ShiftPaymentBankAccountMapper instances with no dependencies; get() forwards to
 * newInstance(), which runs the no-argument constructor, so every call yields a distinct mapper.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

public final class ShiftPaymentBankAccountMapper_Factory implements Factory<ShiftPaymentBankAccountMapper> {
  @Override
  public ShiftPaymentBankAccountMapper get() {
    return newInstance();
  }

  public static ShiftPaymentBankAccountMapper newInstance() {
    return new ShiftPaymentBankAccountMapper();
  }

  /**
   * Holds one shared factory in a static field, created when the JVM initializes this nested
   * class.
   */
  public static final class InstanceHolder {
    private static final ShiftPaymentBankAccountMapper_Factory INSTANCE = new ShiftPaymentBankAccountMapper_Factory();
  }
}
