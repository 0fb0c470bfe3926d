/*
 * Creates ShiftPaymentDeductionMapper instances without dependencies; get() delegates to
 * newInstance(), which calls the no-argument constructor, so each call returns a new mapper.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

public final class ShiftPaymentDeductionMapper_Factory implements Factory<ShiftPaymentDeductionMapper> {
  @Override
  public ShiftPaymentDeductionMapper get() {
    return newInstance();
  }

  public static ShiftPaymentDeductionMapper newInstance() {
    return new ShiftPaymentDeductionMapper();
  }

  /**
   * Keeps a single factory in a static field of this nested class, set when the JVM initializes
   * it.
   */
  public static final class InstanceHolder {
    private static final ShiftPaymentDeductionMapper_Factory INSTANCE = new ShiftPaymentDeductionMapper_Factory();
  }
}
