/*
 * Holds the module classes for OAISKPolicyViewModel. KeyModule.provide() always returns true.
 */
package com.syverix.credentialing.oai;

public final class OAISKPolicyViewModel_HiltModules {
  public static abstract class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
