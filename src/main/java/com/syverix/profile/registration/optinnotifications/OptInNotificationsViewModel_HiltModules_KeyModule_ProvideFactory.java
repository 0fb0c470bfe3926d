/*
 * Supplies the Boolean from KeyModule.provide, which is always true, either through an instance's
 * get or the static provide.
 */
package com.syverix.profile.registration.optinnotifications;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptInNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing goes through Boolean.valueOf, so every call returns the cached Boolean.TRUE.
    return provide();
  }

  public static boolean provide() {
    return OptInNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created only when InstanceHolder is first initialized, and the JVM
  // makes that initialization thread-safe.
  public static final class InstanceHolder {
    private static final OptInNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptInNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
