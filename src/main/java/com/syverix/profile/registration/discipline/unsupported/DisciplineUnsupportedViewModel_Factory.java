/*
 * Builds DisciplineUnsupportedViewModel instances from one per-call value plus four Providers kept
 * as fields. The DisciplineUnsupportedType comes in as the get() argument. The two use cases, the
 * dispatcher provider and the analytics manager are resolved from their Providers on each call.
 * newInstance then passes all five values to the view model constructor, with the type first.
 */
package com.syverix.profile.registration.discipline.unsupported;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType;
import com.syverix.profile.domain.usecase.discipline.GetPreAccountDataUseCase;
import com.syverix.profile.domain.usecase.discipline.unsupported.SaveDisciplineUnsupportedDataUseCase;

import javax.inject.Provider;

public final class DisciplineUnsupportedViewModel_Factory {
  private Provider<GetPreAccountDataUseCase> getPreAccountDataUseCaseProvider;

  private Provider<SaveDisciplineUnsupportedDataUseCase> saveDisciplineUnsupportedDataUseCaseProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the Providers; none is called until get() runs.
   */
  public DisciplineUnsupportedViewModel_Factory(Provider<GetPreAccountDataUseCase> getPreAccountDataUseCaseProvider, Provider<SaveDisciplineUnsupportedDataUseCase> saveDisciplineUnsupportedDataUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.getPreAccountDataUseCaseProvider = getPreAccountDataUseCaseProvider;
    this.saveDisciplineUnsupportedDataUseCaseProvider = saveDisciplineUnsupportedDataUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Passes the type through unchanged, null included, and resolves the four Providers freshly on
   * each call.
   */
  public DisciplineUnsupportedViewModel get(DisciplineUnsupportedType disciplineUnsupportedType) {
    return newInstance(disciplineUnsupportedType, getPreAccountDataUseCaseProvider.get(), saveDisciplineUnsupportedDataUseCaseProvider.get(), dispatcherProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Forwards every argument, in order, to the view model constructor, so this parameter list must
   * follow that constructor's signature.
   */
  public static DisciplineUnsupportedViewModel newInstance(
      DisciplineUnsupportedType disciplineUnsupportedType,
      GetPreAccountDataUseCase getPreAccountDataUseCase,
      SaveDisciplineUnsupportedDataUseCase saveDisciplineUnsupportedDataUseCase,
      DispatcherProvider dispatcherProvider, AnalyticsManager analyticsManager) {
    return new DisciplineUnsupportedViewModel(disciplineUnsupportedType, getPreAccountDataUseCase, saveDisciplineUnsupportedDataUseCase, dispatcherProvider, analyticsManager);
  }
}
