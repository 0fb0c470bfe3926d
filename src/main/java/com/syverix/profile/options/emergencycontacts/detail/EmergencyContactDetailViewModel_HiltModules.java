/*
 * Holds the detail view model's key module, whose provideKey always returns true, next to an empty
 * binding module.
 */
package com.syverix.profile.options.emergencycontacts.detail;

public final class EmergencyContactDetailViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provideKey() {
      return true;
    }
  }
}
