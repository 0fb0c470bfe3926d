/*
 * Contains two nested modules: an empty BindsModule, and a KeyModule whose provide() always
 * returns true.
 */
package com.syverix.profile.registration.discipline.selection;

public final class DisciplineSelectionViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
