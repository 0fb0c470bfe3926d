/*
 * Holds a key module whose provide() always returns true, and an empty abstract binds module.
 */
package com.syverix.profile.registration.discipline.notlisted;

public final class DisciplineNotListedViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
  }
}
