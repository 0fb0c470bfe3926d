/*
 * Supplies FacilityFeatureFlagsMapper instances with no dependencies; get() delegates to
 * newInstance(), which calls the no-argument constructor, so every call returns a new mapper.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

public final class FacilityFeatureFlagsMapper_Factory implements Factory<FacilityFeatureFlagsMapper> {
  @Override
  public FacilityFeatureFlagsMapper get() {
    return newInstance();
  }

  public static FacilityFeatureFlagsMapper newInstance() {
    return new FacilityFeatureFlagsMapper();
  }

  /**
   * Keeps a single factory in a static field of this nested class, created when the JVM
   * initializes it.
   */
  public static final class InstanceHolder {
    private static final FacilityFeatureFlagsMapper_Factory INSTANCE = new FacilityFeatureFlagsMapper_Factory();
  }
}
