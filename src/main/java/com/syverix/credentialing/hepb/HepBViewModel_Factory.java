/*
 * Builds HepBViewModel instances for Dagger from five dependency providers. The constructor, or
 * the static create, only stores the providers. Each get call then asks every provider for a value
 * at that moment and passes the five results, in constructor order, to newInstance, which calls
 * the HepBViewModel constructor. Nothing is cached here, so whether dependencies are shared
 * between view models depends only on the providers passed in.
 */
package com.syverix.credentialing.hepb;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.credentialing.domain.usecase.misc.SubmitHepBStatusUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HepBViewModel_Factory implements Factory<HepBViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<SubmitHepBStatusUseCase> submitHepBStatusUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  public HepBViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<SubmitHepBStatusUseCase> submitHepBStatusUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.submitHepBStatusUseCaseProvider = submitHepBStatusUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor. It wraps the same five providers without resolving any
   * of them yet.
   */
  public static HepBViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<SubmitHepBStatusUseCase> submitHepBStatusUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider) {
    return new HepBViewModel_Factory(dispatcherProvider, toastBroadcastSourceProvider, submitHepBStatusUseCaseProvider, analyticsManagerProvider, sendOnboardingActionAnalyticsEventUseCaseProvider);
  }

  @Override
  public HepBViewModel get() {
    // Providers are resolved on every call and not when the factory is built, so the factory can
    // exist before its dependencies do. The argument order here must match the HepBViewModel
    // constructor's parameter order.
    return newInstance(dispatcherProvider.get(), toastBroadcastSourceProvider.get(), submitHepBStatusUseCaseProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get());
  }

  /**
   * Used when the caller already holds the dependencies and has no providers. It adds no checks,
   * so null arguments reach the constructor unchanged.
   */
  public static HepBViewModel newInstance(DispatcherProvider dispatcherProvider,
      ToastBroadcastSource toastBroadcastSource, SubmitHepBStatusUseCase submitHepBStatusUseCase,
      AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase) {
    return new HepBViewModel(dispatcherProvider, toastBroadcastSource, submitHepBStatusUseCase, analyticsManager, sendOnboardingActionAnalyticsEventUseCase);
  }
}
