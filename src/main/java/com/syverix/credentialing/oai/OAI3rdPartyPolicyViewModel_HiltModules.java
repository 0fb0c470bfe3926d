/*
 * Holds an empty BindsModule and a KeyModule whose provide() always returns true.
 */
package com.syverix.credentialing.oai;

public final class OAI3rdPartyPolicyViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
