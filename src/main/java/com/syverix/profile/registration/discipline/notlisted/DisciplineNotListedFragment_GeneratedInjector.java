/*
 * Declares the one method a component uses to inject a DisciplineNotListedFragment's members.
 */
package com.syverix.profile.registration.discipline.notlisted;

public interface DisciplineNotListedFragment_GeneratedInjector {
  void injectFragment(DisciplineNotListedFragment disciplineNotListedFragment);
}
