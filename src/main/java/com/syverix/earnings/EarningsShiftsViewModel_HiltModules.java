/*
 * Pairs a KeyModule whose provide() returns true with an empty BindsModule.
 */
package com.syverix.earnings;

public final class EarningsShiftsViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
  }
}
