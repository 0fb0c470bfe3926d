/*
 * Returns a fresh LicensureTypeMapper on every get() or newInstance call, since the mapper needs
 * no dependencies.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

public final class LicensureTypeMapper_Factory
    implements Factory {
  @Override
  public LicensureTypeMapper get() {
    return newInstance();
  }

  /**
   * Lazy holder: the shared factory exists only after this class is first initialized.
   */
  public static final class InstanceHolder {
    private static final LicensureTypeMapper_Factory INSTANCE = new LicensureTypeMapper_Factory();
  }

  public static LicensureTypeMapper newInstance() {
    return new LicensureTypeMapper();
  }
}
