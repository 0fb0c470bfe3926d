/*
 * Builds the not-in-healthcare discipline view model from three providers. The constructor only
 * stores them, get() pulls one value from each and passes the values to newInstance, and
 * newInstance calls the view model constructor directly, so every get() call produces a new view
 * model.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.usecase.discipline.notlisted.SetDisciplineNotListedNotInHealthcareUseCase;

import javax.inject.Provider;

public final class DisciplineNotListedNotInHealthcareViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<SetDisciplineNotListedNotInHealthcareUseCase> setDisciplineNotListedNotInHealthcareUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs, so a failing provider
   * surfaces at creation time, not here.
   */
  public DisciplineNotListedNotInHealthcareViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<SetDisciplineNotListedNotInHealthcareUseCase> setDisciplineNotListedNotInHealthcareUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.setDisciplineNotListedNotInHealthcareUseCaseProvider = setDisciplineNotListedNotInHealthcareUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DisciplineNotListedNotInHealthcareViewModel get() {
    // Asks the providers in constructor order: dispatcher, then use case, then analytics. If any
    // provider throws, the view model is never constructed.
    return newInstance(dispatcherProvider.get(), setDisciplineNotListedNotInHealthcareUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Lets callers skip the providers and pass ready dependencies; nothing here checks for null.
   */
  public static DisciplineNotListedNotInHealthcareViewModel newInstance(
      DispatcherProvider dispatcherProvider,
      SetDisciplineNotListedNotInHealthcareUseCase setDisciplineNotListedNotInHealthcareUseCase,
      AnalyticsManager analyticsManager) {
    return new DisciplineNotListedNotInHealthcareViewModel(dispatcherProvider, setDisciplineNotListedNotInHealthcareUseCase, analyticsManager);
  }
}
