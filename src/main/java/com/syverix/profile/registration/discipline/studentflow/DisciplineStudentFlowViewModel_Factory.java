/*
 * Builds DisciplineStudentFlowViewModel instances from seven Providers kept as fields. The
 * constructor only stores the Providers. Each get() call asks every Provider for a value at that
 * moment and hands the seven values to newInstance, which calls the view model constructor.
 * Whether a call receives fresh dependencies or shared ones depends on how each Provider is
 * scoped. newInstance can also be called directly with ready-made values, which skips the
 * Providers entirely.
 */
package com.syverix.profile.registration.discipline.studentflow;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.discipline.GetAvailableDisciplinesUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.time.CurrentDateTimeProvider;
import com.syverix.profile.domain.usecase.discipline.studentflow.SaveStudentGraduationDateUseCase;
import com.syverix.profile.domain.usecase.discipline.studentflow.SaveStudentNotListedUseCase;
import com.syverix.profile.domain.usecase.state.OnboardingGetAllStatesUseCase;

import javax.inject.Provider;

public final class DisciplineStudentFlowViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetAvailableDisciplinesUseCase> getAvailableDisciplinesUseCaseProvider;

  private Provider<OnboardingGetAllStatesUseCase> onboardingGetAllStatesUseCaseProvider;

  private Provider<SaveStudentGraduationDateUseCase> saveStudentGraduationDateUseCaseProvider;

  private Provider<SaveStudentNotListedUseCase> saveStudentNotListedUseCaseProvider;

  private Provider<CurrentDateTimeProvider> currentDateTimeProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Calls none of the Providers, so building this factory creates no dependency; every lookup
   * waits until get() runs.
   */
  public DisciplineStudentFlowViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<GetAvailableDisciplinesUseCase> getAvailableDisciplinesUseCaseProvider, Provider<OnboardingGetAllStatesUseCase> onboardingGetAllStatesUseCaseProvider, Provider<SaveStudentGraduationDateUseCase> saveStudentGraduationDateUseCaseProvider, Provider<SaveStudentNotListedUseCase> saveStudentNotListedUseCaseProvider, Provider<CurrentDateTimeProvider> currentDateTimeProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getAvailableDisciplinesUseCaseProvider = getAvailableDisciplinesUseCaseProvider;
    this.onboardingGetAllStatesUseCaseProvider = onboardingGetAllStatesUseCaseProvider;
    this.saveStudentGraduationDateUseCaseProvider = saveStudentGraduationDateUseCaseProvider;
    this.saveStudentNotListedUseCaseProvider = saveStudentNotListedUseCaseProvider;
    this.currentDateTimeProvider = currentDateTimeProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DisciplineStudentFlowViewModel get() {
    // Resolves all seven Providers again on every call, left to right; if any Provider throws, the
    // exception propagates and no view model is built.
    return newInstance(dispatcherProvider.get(), getAvailableDisciplinesUseCaseProvider.get(), onboardingGetAllStatesUseCaseProvider.get(), saveStudentGraduationDateUseCaseProvider.get(), saveStudentNotListedUseCaseProvider.get(), currentDateTimeProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Passes its arguments unchanged, in the same order, to the view model constructor, so this
   * parameter list has to follow that constructor's signature.
   */
  public static DisciplineStudentFlowViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetAvailableDisciplinesUseCase getAvailableDisciplinesUseCase,
      OnboardingGetAllStatesUseCase onboardingGetAllStatesUseCase,
      SaveStudentGraduationDateUseCase saveStudentGraduationDateUseCase,
      SaveStudentNotListedUseCase saveStudentNotListedUseCase,
      CurrentDateTimeProvider currentDateTimeProvider, AnalyticsManager analyticsManager) {
    return new DisciplineStudentFlowViewModel(dispatcherProvider, getAvailableDisciplinesUseCase, onboardingGetAllStatesUseCase, saveStudentGraduationDateUseCase, saveStudentNotListedUseCase, currentDateTimeProvider, analyticsManager);
  }
}
