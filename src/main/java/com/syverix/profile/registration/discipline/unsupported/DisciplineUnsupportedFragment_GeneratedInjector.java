/*
 * Declares the one method through which a DisciplineUnsupportedFragment receives its dependencies.
 */
package com.syverix.profile.registration.discipline.unsupported;

public interface DisciplineUnsupportedFragment_GeneratedInjector {
  void inject(DisciplineUnsupportedFragment disciplineUnsupportedFragment);
}
