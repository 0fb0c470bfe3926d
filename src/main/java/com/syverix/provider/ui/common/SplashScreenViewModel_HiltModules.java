/*
 * Groups the Hilt modules for SplashScreenViewModel: an empty binds module and a key module whose
 * provide returns true.
 */
package com.syverix.provider.ui.common;

public final class SplashScreenViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
