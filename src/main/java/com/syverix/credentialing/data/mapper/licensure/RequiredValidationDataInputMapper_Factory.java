/*
 * Supplies RequiredValidationDataInputMapper objects through its no-argument constructor; get()
 * and newInstance both create a fresh mapper on each call.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

public final class RequiredValidationDataInputMapper_Factory
    implements Factory {
  @Override
  public RequiredValidationDataInputMapper get() {
    return newInstance();
  }

  /**
   * The JVM builds this single factory the first time the holder class is accessed, not when the
   * outer class loads.
   */
  public static final class InstanceHolder {
    private static final RequiredValidationDataInputMapper_Factory INSTANCE = new RequiredValidationDataInputMapper_Factory();
  }

  public static RequiredValidationDataInputMapper newInstance() {
    return new RequiredValidationDataInputMapper();
  }
}
