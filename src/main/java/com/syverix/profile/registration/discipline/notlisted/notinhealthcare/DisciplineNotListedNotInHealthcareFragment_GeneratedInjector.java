package com.syverix.profile.registration.discipline.notlisted.notinhealthcare;

/**
 * Implemented by the component that injects this fragment;
 * Hilt_DisciplineNotListedNotInHealthcareFragment casts generatedComponent() to this type before calling inject.
 */
public interface DisciplineNotListedNotInHealthcareFragment_GeneratedInjector {
  void inject(
      DisciplineNotListedNotInHealthcareFragment
          disciplineNotListedNotinhealthcareFragment);
}
