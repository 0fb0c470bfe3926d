/*
 * Builds DisciplineHealthcareProfessionalViewModel instances from four providers held unresolved
 * until needed. create() and the constructor only store the providers. get() resolves all four and
 * passes them to newInstance, which calls the view model constructor in a fixed order: dispatcher,
 * SetDisciplineNotListedHealthcareProfessionalUseCase, OnboardingGetAllStatesUseCase, analytics.
 * For example, create(d, s, o, a).get() yields new
 * DisciplineHealthcareProfessionalViewModel(d.get(), s.get(), o.get(), a.get()).
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.usecase.discipline.notlisted.SetDisciplineNotListedHealthcareProfessionalUseCase;
import com.syverix.profile.domain.usecase.state.OnboardingGetAllStatesUseCase;

import javax.inject.Provider;

public final class DisciplineHealthcareProfessionalViewModel_Factory implements Factory {
  /**
   * The four provider fields stay unresolved until get(); building the factory fetches no
   * dependency.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<SetDisciplineNotListedHealthcareProfessionalUseCase> setDisciplineNotListedHealthcareProfessionalUseCaseProvider;

  private Provider<OnboardingGetAllStatesUseCase> onboardingGetAllStatesUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public DisciplineHealthcareProfessionalViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SetDisciplineNotListedHealthcareProfessionalUseCase> setDisciplineNotListedHealthcareProfessionalUseCaseProvider,
      Provider<OnboardingGetAllStatesUseCase> onboardingGetAllStatesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.setDisciplineNotListedHealthcareProfessionalUseCaseProvider = setDisciplineNotListedHealthcareProfessionalUseCaseProvider;
    this.onboardingGetAllStatesUseCaseProvider = onboardingGetAllStatesUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the providers in the same order and returns a
   * new factory on each call.
   */
  public static DisciplineHealthcareProfessionalViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SetDisciplineNotListedHealthcareProfessionalUseCase> setDisciplineNotListedHealthcareProfessionalUseCaseProvider,
      Provider<OnboardingGetAllStatesUseCase> onboardingGetAllStatesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DisciplineHealthcareProfessionalViewModel_Factory(dispatcherProvider, setDisciplineNotListedHealthcareProfessionalUseCaseProvider, onboardingGetAllStatesUseCaseProvider, analyticsManagerProvider);
  }

  @Override
  public DisciplineHealthcareProfessionalViewModel get() {
    // Every call resolves all four providers again and builds a new view model. Two get() calls
    // therefore give two view models, which share a dependency only if that provider returns the
    // same object each time.
    return newInstance(dispatcherProvider.get(), setDisciplineNotListedHealthcareProfessionalUseCaseProvider.get(), onboardingGetAllStatesUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static DisciplineHealthcareProfessionalViewModel newInstance(
      DispatcherProvider dispatcherProvider,
      SetDisciplineNotListedHealthcareProfessionalUseCase setDisciplineNotListedHealthcareProfessionalUseCase,
      OnboardingGetAllStatesUseCase onboardingGetAllStatesUseCase,
      AnalyticsManager analyticsManager) {
    // Lets callers that already hold the four dependencies skip the providers; the argument order
    // must match the constructor's, dispatcher first and analytics last.
    return new DisciplineHealthcareProfessionalViewModel(dispatcherProvider, setDisciplineNotListedHealthcareProfessionalUseCase, onboardingGetAllStatesUseCase, analyticsManager);
  }
}
