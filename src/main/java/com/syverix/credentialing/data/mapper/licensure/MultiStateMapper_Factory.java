/*
 * Hands out a new MultiStateMapper per call; get() defers to newInstance, which needs no inputs.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

public final class MultiStateMapper_Factory implements Factory {
  @Override
  public MultiStateMapper get() {
    return newInstance();
  }

  /**
   * Initialization-on-demand holder for a single factory object.
   */
  public static final class InstanceHolder {
    private static final MultiStateMapper_Factory INSTANCE = new MultiStateMapper_Factory();
  }

  public static MultiStateMapper newInstance() {
    return new MultiStateMapper();
  }
}
