/*
 * Holds an empty abstract binds module and a key module whose provide() always returns true.
 */
package com.syverix.profile.options.personal.address;

public final class UpdateMailingAddressViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
