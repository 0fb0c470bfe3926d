/*
 * Supplies LicensuresCache instances. get() and the static creator each call the no-argument
 * constructor, so every call creates a new cache.
 */
package com.syverix.credentialing.domain.usecase.licensure;

import dagger.internal.Factory;

public final class LicensuresCache_Factory implements Factory<LicensuresCache> {
  @Override
  public LicensuresCache get() {
    return newLicensuresCache();
  }

  public static LicensuresCache newLicensuresCache() {
    return new LicensuresCache();
  }

  public static final class InstanceHolder {
    private static final LicensuresCache_Factory INSTANCE = new LicensuresCache_Factory();
  }
}
