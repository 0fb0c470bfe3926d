/*
 * Holds an empty abstract BindsModule and a KeyModule whose provide() always returns true.
 */
package com.syverix.profile.registration.discipline.studentflow;

public final class DisciplineStudentFlowViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return Boolean.TRUE;
    }
  }
}
