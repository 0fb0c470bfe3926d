/*
 * Declares the one method through which a DisciplineStudentFlowFragment receives its dependencies.
 */
package com.syverix.profile.registration.discipline.studentflow;

public interface DisciplineStudentFlowFragment_GeneratedInjector {
  void inject(DisciplineStudentFlowFragment disciplineStudentFlowFragment);
}
