/*
 * Holds the module classes for OAIViewModel. KeyModule.provide() always returns true.
 */
package com.syverix.credentialing.oai.accept;

public final class OAIViewModel_HiltModules {
  public static abstract class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
