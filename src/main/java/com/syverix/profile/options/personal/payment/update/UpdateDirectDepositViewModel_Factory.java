/*
 * Builds UpdateDirectDepositViewModel instances from four providers. The constructor stores the
 * providers. Each get call takes one value from every provider in constructor order and passes
 * them to newInstance, which calls the view model constructor directly.
 */
package com.syverix.profile.options.personal.payment.update;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.payment.UpdateDirectDepositPaymentUseCase;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class UpdateDirectDepositViewModel_Factory implements Factory<UpdateDirectDepositViewModel> {
  /**
   * Providers are stored unchecked. A null one fails only when get calls it.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<UpdateDirectDepositPaymentUseCase> updateDirectDepositPaymentUseCaseProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * There is no static create method in this class, so this constructor is the only way to build
   * the factory.
   */
  public UpdateDirectDepositViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateDirectDepositPaymentUseCase> updateDirectDepositPaymentUseCaseProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.updateDirectDepositPaymentUseCaseProvider = updateDirectDepositPaymentUseCaseProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpdateDirectDepositViewModel get() {
    // Queries all four providers on each call, so each call yields a new view model built from
    // whatever the providers return at that moment.
    return newInstance(dispatcherProvider.get(), updateDirectDepositPaymentUseCaseProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the view model constructor. It can be
   * called without any providers.
   */
  public static UpdateDirectDepositViewModel newInstance(DispatcherProvider dispatcherProvider,
      UpdateDirectDepositPaymentUseCase updateDirectDepositPaymentUseCase,
      ToastBroadcastSource toastBroadcastSource, AnalyticsManager analyticsManager) {
    return new UpdateDirectDepositViewModel(dispatcherProvider, updateDirectDepositPaymentUseCase, toastBroadcastSource, analyticsManager);
  }
}
