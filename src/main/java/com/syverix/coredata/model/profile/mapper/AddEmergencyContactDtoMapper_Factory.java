/*
 * Supplies AddEmergencyContactDtoMapper instances that need no dependencies; get() forwards to
 * newInstance(), which calls the no-argument constructor on every call.
 */
package com.syverix.coredata.model.profile.mapper;

import dagger.internal.Factory;

public final class AddEmergencyContactDtoMapper_Factory implements Factory<AddEmergencyContactDtoMapper> {
  @Override
  public AddEmergencyContactDtoMapper get() {
    return newInstance();
  }

  public static AddEmergencyContactDtoMapper newInstance() {
    return new AddEmergencyContactDtoMapper();
  }

  /**
   * Holds a single shared factory in a static field, created when the JVM initializes this nested
   * class.
   */
  public static final class InstanceHolder {
    private static final AddEmergencyContactDtoMapper_Factory INSTANCE = new AddEmergencyContactDtoMapper_Factory();
  }
}
