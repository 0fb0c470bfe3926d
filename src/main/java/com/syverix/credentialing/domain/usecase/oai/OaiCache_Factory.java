/*
 * Supplies OaiCache objects: get() and newInstance both reach the no-argument constructor, so
 * every call returns a new cache.
 */
package com.syverix.credentialing.domain.usecase.oai;

import dagger.internal.Factory;

public final class OaiCache_Factory implements Factory<OaiCache> {
  @Override
  public OaiCache get() {
    return newInstance();
  }

  public static OaiCache newInstance() {
    return new OaiCache();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once by the JVM on first use of InstanceHolder, and it holds no state.
     */
    private static final OaiCache_Factory INSTANCE = new OaiCache_Factory();
  }
}
