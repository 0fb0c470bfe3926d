/*
 * Supplies UpdateEmergencyContactDtoMapper instances with no dependencies; get() forwards to
 * newInstance(), which builds a fresh mapper through the no-argument constructor on each call.
 */
package com.syverix.coredata.model.profile.mapper;

import dagger.internal.Factory;

public final class UpdateEmergencyContactDtoMapper_Factory implements Factory<UpdateEmergencyContactDtoMapper> {
  @Override
  public UpdateEmergencyContactDtoMapper get() {
    return newInstance();
  }

  public static UpdateEmergencyContactDtoMapper newInstance() {
    return new UpdateEmergencyContactDtoMapper();
  }

  /**
   * Holds one shared factory in a static field, created when the JVM initializes this nested
   * class.
   */
  public static final class InstanceHolder {
    private static final UpdateEmergencyContactDtoMapper_Factory INSTANCE = new UpdateEmergencyContactDtoMapper_Factory();
  }
}
