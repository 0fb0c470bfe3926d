/*
 * Holds the Hilt module pair for AddEmrViewModel. BindsModule has no members, and
 * KeyModule.provide always returns true.
 */
package com.syverix.credentialing.skill.emr;

public final class AddEmrViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
