package com.syverix.profile.registration.discipline.opportunities;

/**
 * Implemented by the component that injects this fragment; Hilt_DisciplineOpportunitiesFragment
 * casts generatedComponent() to this type before calling inject.
 */
public interface DisciplineOpportunitiesFragment_GeneratedInjector {
  void inject(DisciplineOpportunitiesFragment disciplineOpportunitiesFragment);
}
