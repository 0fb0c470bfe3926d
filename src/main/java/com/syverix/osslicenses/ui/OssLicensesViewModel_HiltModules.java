/*
 * Holds the view model's two module classes; KeyModule.provide always returns true.
 */
package com.syverix.osslicenses.ui;

public final class OssLicensesViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
