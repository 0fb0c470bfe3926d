/*
 * Groups an empty binds module and a key module whose provide always returns true for
 * W9FormViewModel.
 */
package com.syverix.credentialing.w9;

public final class W9FormViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
