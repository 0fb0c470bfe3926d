/*
 * Groups the bind and key modules for SignUpLicensureViewModel; the key module's provide always
 * returns true.
 */
package com.syverix.profile.registration.licensure;

public final class SignUpLicensureViewModel_HiltModules {

  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
