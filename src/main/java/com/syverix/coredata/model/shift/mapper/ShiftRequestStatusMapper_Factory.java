/*
 * Supplies ShiftRequestStatusMapper instances without dependencies; get() delegates to
 * newInstance(), which builds a new mapper on each call.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

public final class ShiftRequestStatusMapper_Factory implements Factory<ShiftRequestStatusMapper> {
  @Override
  public ShiftRequestStatusMapper get() {
    return newInstance();
  }

  public static ShiftRequestStatusMapper newInstance() {
    return new ShiftRequestStatusMapper();
  }

  /**
   * Keeps one shared factory in a static field, created when the JVM initializes this nested
   * class.
   */
  public static final class InstanceHolder {
    private static final ShiftRequestStatusMapper_Factory INSTANCE = new ShiftRequestStatusMapper_Factory();
  }
}
