/*
 * Holds two nested module classes for OptInNotificationsViewModel; BindsModule is empty and
 * KeyModule.provide always returns true.
 */
package com.syverix.profile.registration.optinnotifications;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class OptInNotificationsViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
