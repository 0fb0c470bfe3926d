/*
 * Supplies MiscCredentialsCache objects: get() delegates to newInstance, which calls the
 * no-argument constructor, so every call yields a new cache.
 */
package com.syverix.credentialing.domain.usecase.misc;

import dagger.internal.Factory;

public final class MiscCredentialsCache_Factory implements Factory<MiscCredentialsCache> {
  @Override
  public MiscCredentialsCache get() {
    return newInstance();
  }

  public static MiscCredentialsCache newInstance() {
    return new MiscCredentialsCache();
  }

  public static final class InstanceHolder {
    /**
     * The JVM sets this when InstanceHolder is first initialized, giving one shared copy of a
     * stateless factory.
     */
    private static final MiscCredentialsCache_Factory INSTANCE = new MiscCredentialsCache_Factory();
  }
}
