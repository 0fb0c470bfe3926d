/*
 * Pairs an empty binding module with a key module whose provide method always returns true.
 */
package com.syverix.credentialing.licensure.info;

public final class LicensureInfoViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
