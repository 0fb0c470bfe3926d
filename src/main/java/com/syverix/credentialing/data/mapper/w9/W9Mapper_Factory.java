/*
 * Produces W9Mapper objects with no dependencies; get() simply calls newInstance, which constructs
 * a fresh mapper.
 */
package com.syverix.credentialing.data.mapper.w9;

import dagger.internal.Factory;

public final class W9Mapper_Factory implements Factory {
  @Override
  public W9Mapper get() {
    return newInstance();
  }

  /**
   * Created by the JVM on first access to this holder.
   */
  public static final class InstanceHolder {
    private static final W9Mapper_Factory INSTANCE = new W9Mapper_Factory();
  }

  public static W9Mapper newInstance() {
    return new W9Mapper();
  }
}
