/*
 * Returns a new EmrMapper on each get() or newInstance call, using the no-argument constructor.
 */
package com.syverix.credentialing.data.mapper.skill;

import dagger.internal.Factory;

public final class EmrMapper_Factory implements Factory {
  @Override
  public EmrMapper get() {
    return newInstance();
  }

  /**
   * Lazily initialized holder for one factory instance.
   */
  public static final class InstanceHolder {
    private static final EmrMapper_Factory INSTANCE = new EmrMapper_Factory();
  }

  public static EmrMapper newInstance() {
    return new EmrMapper();
  }
}
