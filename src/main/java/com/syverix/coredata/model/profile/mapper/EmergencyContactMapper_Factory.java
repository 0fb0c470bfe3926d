/*
 * Creates EmergencyContactMapper instances without dependencies; get() delegates to newInstance(),
 * so every call returns a new mapper.
 */
package com.syverix.coredata.model.profile.mapper;

import dagger.internal.Factory;

public final class EmergencyContactMapper_Factory implements Factory<EmergencyContactMapper> {
  @Override
  public EmergencyContactMapper get() {
    return newInstance();
  }

  public static EmergencyContactMapper newInstance() {
    return new EmergencyContactMapper();
  }

  /**
   * Holds one factory in a static field of this nested class, initialized when the class is
   * loaded.
   */
  public static final class InstanceHolder {
    private static final EmergencyContactMapper_Factory INSTANCE = new EmergencyContactMapper_Factory();
  }
}
