/*
 * Builds EarningsShiftsViewModel from five dependencies: the earnings repository, the
 * fees-and-deductions use case, a dispatcher provider, a toast broadcast source and the analytics
 * manager. Each one is held as a Provider and resolved only inside get(). get() then delegates to
 * newInstance, so the constructor is called in one place. There is no static create method, so the
 * public constructor is the only way to build this factory.
 */
package com.syverix.earnings;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.earnings.domain.repository.EarningsRepository;
import com.syverix.earnings.domain.usecase.GetFeesAndDeductionsInfoUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class EarningsShiftsViewModel_Factory implements Factory<EarningsShiftsViewModel> {
  private Provider<EarningsRepository> earningsRepositoryProvider;

  private Provider<GetFeesAndDeductionsInfoUseCase> getFeesAndDeductionsInfoUseCaseProvider;

  /**
   * Holds a Provider whose value is itself a DispatcherProvider. get() calls .get() on it to
   * obtain that object, which is then passed through unchanged.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EarningsShiftsViewModel_Factory(Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<GetFeesAndDeductionsInfoUseCase> getFeesAndDeductionsInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.getFeesAndDeductionsInfoUseCaseProvider = getFeesAndDeductionsInfoUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EarningsShiftsViewModel get() {
    // The five providers are resolved in argument order on every call. Each new view model gets
    // whatever its providers return at that moment.
    return newInstance(earningsRepositoryProvider.get(), getFeesAndDeductionsInfoUseCaseProvider.get(), dispatcherProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static EarningsShiftsViewModel newInstance(EarningsRepository earningsRepository,
      GetFeesAndDeductionsInfoUseCase getFeesAndDeductionsInfoUseCase,
      DispatcherProvider dispatcherProvider, ToastBroadcastSource toastBroadcastSource,
      AnalyticsManager analyticsManager) {
    // The argument order must match the EarningsShiftsViewModel constructor. A parameter change
    // needs edits here and in get().
    return new EarningsShiftsViewModel(earningsRepository, getFeesAndDeductionsInfoUseCase, dispatcherProvider, toastBroadcastSource, analyticsManager);
  }
}
