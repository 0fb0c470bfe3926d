/*
 * Declares the one method a component uses to inject a DisciplineHealthcareProfessionalFragment's
 * members.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional;

public interface DisciplineHealthcareProfessionalFragment_GeneratedInjector {
  void injectFragment(DisciplineHealthcareProfessionalFragment disciplineHealthcareProfessionalFragment);
}
