/*
 * Supplies ShiftPaymentPaycardAccountMapper instances with no dependencies; get() forwards to
 * newInstance(), which invokes the no-argument constructor, so every call produces a separate
 * mapper.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

public final class ShiftPaymentPaycardAccountMapper_Factory implements Factory<ShiftPaymentPaycardAccountMapper> {
  @Override
  public ShiftPaymentPaycardAccountMapper get() {
    return newInstance();
  }

  public static ShiftPaymentPaycardAccountMapper newInstance() {
    return new ShiftPaymentPaycardAccountMapper();
  }

  /**
   * Holds a single factory in a static field of this nested class, created when the JVM
   * initializes the holder.
   */
  public static final class InstanceHolder {
    private static final ShiftPaymentPaycardAccountMapper_Factory INSTANCE = new ShiftPaymentPaycardAccountMapper_Factory();
  }
}
