/*
 * Builds OnboardingGetAllStatesUseCase objects from an OnboardingStatesRepository. A factory comes
 * from the constructor or the static create method, and both only keep the provider. get resolves
 * the repository on every call and hands it to the static helper, which invokes the use-case
 * constructor.
 */
package com.syverix.profile.domain.usecase.state;

import dagger.internal.Factory;

import com.syverix.profile.domain.repository.OnboardingStatesRepository;

import javax.inject.Provider;

public final class OnboardingGetAllStatesUseCase_Factory implements Factory {
  private Provider<OnboardingStatesRepository> onboardingStatesRepositoryProvider;

  public OnboardingGetAllStatesUseCase_Factory(
      Provider<OnboardingStatesRepository> onboardingStatesRepositoryProvider) {
    this.onboardingStatesRepositoryProvider = onboardingStatesRepositoryProvider;
  }

  /**
   * A static alternative to the public constructor with the same effect; it returns a new factory
   * on each call.
   */
  public static OnboardingGetAllStatesUseCase_Factory create(
      Provider<OnboardingStatesRepository> onboardingStatesRepositoryProvider) {
    return new OnboardingGetAllStatesUseCase_Factory(onboardingStatesRepositoryProvider);
  }

  @Override
  public OnboardingGetAllStatesUseCase get() {
    return newOnboardingGetAllStatesUseCase(onboardingStatesRepositoryProvider.get());
  }

  public static OnboardingGetAllStatesUseCase newOnboardingGetAllStatesUseCase(
      OnboardingStatesRepository onboardingStatesRepository) {
    return new OnboardingGetAllStatesUseCase(onboardingStatesRepository);
  }
}
