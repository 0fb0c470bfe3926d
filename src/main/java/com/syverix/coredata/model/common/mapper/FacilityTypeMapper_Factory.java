/*
 * Supplies FacilityTypeMapper instances with no dependencies; get() and newInstance() each return
 * a freshly constructed mapper.
 */
package com.syverix.coredata.model.common.mapper;

import dagger.internal.Factory;

public final class FacilityTypeMapper_Factory implements Factory<FacilityTypeMapper> {
  @Override
  public FacilityTypeMapper get() {
    return newInstance();
  }

  public static FacilityTypeMapper newInstance() {
    return new FacilityTypeMapper();
  }

  /**
   * One factory kept in a static field of this nested class, set when the JVM initializes the
   * class.
   */
  public static final class InstanceHolder {
    private static final FacilityTypeMapper_Factory INSTANCE = new FacilityTypeMapper_Factory();
  }
}
