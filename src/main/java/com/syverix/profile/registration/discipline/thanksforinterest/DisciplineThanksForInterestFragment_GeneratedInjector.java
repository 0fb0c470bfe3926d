/*
 * Declares the one method through which a DisciplineThanksForInterestFragment receives its
 * dependencies.
 */
package com.syverix.profile.registration.discipline.thanksforinterest;

public interface DisciplineThanksForInterestFragment_GeneratedInjector {
  void inject(DisciplineThanksForInterestFragment disciplineThanksForInterestFragment);
}
