/*
 * Creates LicenseValidationDataMapper objects through a no-argument constructor; get() and the
 * static newInstance both return a new mapper on every call.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

public final class LicenseValidationDataMapper_Factory
    implements Factory {
  @Override
  public LicenseValidationDataMapper get() {
    return newInstance();
  }

  /**
   * Holds one shared factory, which the JVM creates only when this holder class is first accessed.
   */
  public static final class InstanceHolder {
    private static final LicenseValidationDataMapper_Factory INSTANCE = new LicenseValidationDataMapper_Factory();
  }

  public static LicenseValidationDataMapper newInstance() {
    return new LicenseValidationDataMapper();
  }
}
