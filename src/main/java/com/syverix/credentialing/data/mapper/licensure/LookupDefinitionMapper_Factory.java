/*
 * Produces LookupDefinitionMapper objects; with no dependencies, get() just delegates to
 * newInstance, which calls the no-argument constructor each time.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

public final class LookupDefinitionMapper_Factory
    implements Factory {
  @Override
  public LookupDefinitionMapper get() {
    return newInstance();
  }

  /**
   * Shared factory instance, created when the JVM first initializes this holder class.
   */
  public static final class InstanceHolder {
    private static final LookupDefinitionMapper_Factory INSTANCE = new LookupDefinitionMapper_Factory();
  }

  public static LookupDefinitionMapper newInstance() {
    return new LookupDefinitionMapper();
  }
}
