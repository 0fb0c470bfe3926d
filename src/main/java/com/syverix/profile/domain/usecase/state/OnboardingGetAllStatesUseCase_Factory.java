package com.syverix.profile.domain.usecase.state;

import cj.g_2;

import com.syverix.profile.domain.repository.OnboardingStatesRepository;

import ej.a_2;

/**
 * Builds OnboardingGetAllStatesUseCase around an OnboardingStatesRepository.
 */
public final class OnboardingGetAllStatesUseCase_Factory implements g_2 {
  private a_2<OnboardingStatesRepository> onboardingStatesRepositoryProvider;

  @Override
  public OnboardingGetAllStatesUseCase get() {
    // The repository provider is read on every call, so each call yields a new use case instance.
    return newOnboardingGetAllStatesUseCase(onboardingStatesRepositoryProvider.get());
  }

  public static OnboardingGetAllStatesUseCase newOnboardingGetAllStatesUseCase(
      OnboardingStatesRepository onboardingStatesRepository) {
    return new OnboardingGetAllStatesUseCase(onboardingStatesRepository);
  }
}
