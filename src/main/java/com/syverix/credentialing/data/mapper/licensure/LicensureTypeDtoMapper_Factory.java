/*
 * Makes LicensureTypeDtoMapper objects with a no-argument constructor, returning a new mapper from
 * both get() and newInstance on each call.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

public final class LicensureTypeDtoMapper_Factory
    implements Factory {
  @Override
  public LicensureTypeDtoMapper get() {
    return newInstance();
  }

  /**
   * The JVM creates the held factory lazily, on first access to this nested class.
   */
  public static final class InstanceHolder {
    private static final LicensureTypeDtoMapper_Factory INSTANCE = new LicensureTypeDtoMapper_Factory();
  }

  public static LicensureTypeDtoMapper newInstance() {
    return new LicensureTypeDtoMapper();
  }
}
