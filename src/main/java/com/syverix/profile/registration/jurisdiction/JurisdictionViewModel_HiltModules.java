/*
 * Groups the bind and key modules for JurisdictionViewModel; the key module's provide always
 * returns true.
 */
package com.syverix.profile.registration.jurisdiction;

public final class JurisdictionViewModel_HiltModules {

  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
