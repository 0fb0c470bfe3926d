/*
 * Builds AvailableShiftCountErrorMapper objects with its no-argument constructor, either through
 * the Factory get method or by calling the static helper directly.
 */
package com.syverix.profile.data.mapper.discipline;

import dagger.internal.Factory;

public final class AvailableShiftCountErrorMapper_Factory implements Factory {
  @Override
  public AvailableShiftCountErrorMapper get() {
    // Each call yields a new mapper, and the factory itself keeps no per-call state.
    return newAvailableShiftCountErrorMapper();
  }

  public static AvailableShiftCountErrorMapper newAvailableShiftCountErrorMapper() {
    return new AvailableShiftCountErrorMapper();
  }

  public static final class InstanceHolder {
    private static final AvailableShiftCountErrorMapper_Factory INSTANCE = new AvailableShiftCountErrorMapper_Factory();
  }
}
