/*
 * Holds two nested modules for VerifyIdentityViewModel. KeyModule.provide always returns true, and
 * BindsModule declares nothing.
 */
package com.syverix.identity.verify;

public final class VerifyIdentityViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
