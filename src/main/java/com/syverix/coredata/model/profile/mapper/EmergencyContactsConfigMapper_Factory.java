/*
 * Supplies EmergencyContactsConfigMapper instances that take no dependencies; get() calls
 * newInstance(), which runs the no-argument constructor, so each call gives a distinct mapper.
 */
package com.syverix.coredata.model.profile.mapper;

import dagger.internal.Factory;

public final class EmergencyContactsConfigMapper_Factory implements Factory<EmergencyContactsConfigMapper> {
  @Override
  public EmergencyContactsConfigMapper get() {
    return newInstance();
  }

  public static EmergencyContactsConfigMapper newInstance() {
    return new EmergencyContactsConfigMapper();
  }

  /**
   * Keeps a single factory in a static field of this nested class, created when the JVM
   * initializes the holder.
   */
  public static final class InstanceHolder {
    private static final EmergencyContactsConfigMapper_Factory INSTANCE = new EmergencyContactsConfigMapper_Factory();
  }
}
