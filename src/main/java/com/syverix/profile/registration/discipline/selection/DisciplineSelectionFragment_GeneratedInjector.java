package com.syverix.profile.registration.discipline.selection;

/**
 * Implemented by the component that injects this fragment; Hilt_DisciplineSelectionFragment casts
 * generatedComponent() to this type before calling inject.
 */
public interface DisciplineSelectionFragment_GeneratedInjector {
  void inject(DisciplineSelectionFragment disciplineSelectionFragment);
}
