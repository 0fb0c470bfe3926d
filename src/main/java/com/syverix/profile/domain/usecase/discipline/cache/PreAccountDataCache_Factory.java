/*
 * Creates PreAccountDataCache objects through their no-argument constructor. Both get and the
 * static helper return a new cache on each call, so this factory never shares one cache between
 * callers.
 */
package com.syverix.profile.domain.usecase.discipline.cache;

import dagger.internal.Factory;

public final class PreAccountDataCache_Factory implements Factory {
  @Override
  public PreAccountDataCache get() {
    return newPreAccountDataCache();
  }

  public static PreAccountDataCache newPreAccountDataCache() {
    return new PreAccountDataCache();
  }

  public static final class InstanceHolder {
    private static final PreAccountDataCache_Factory INSTANCE = new PreAccountDataCache_Factory();
  }
}
