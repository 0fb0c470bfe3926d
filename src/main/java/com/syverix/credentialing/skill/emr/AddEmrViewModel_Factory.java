/*
 * Supplies AddEmrViewModel objects. The factory holds five providers: dispatcher, available EMRs,
 * user EMRs, save EMRs and analytics. get() resolves each of them and hands the results to
 * newInstance, which passes them to the view model constructor in the same order. create is a
 * static shortcut to this factory's constructor, taking the providers in that same order.
 */
package com.syverix.credentialing.skill.emr;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.skill.emr.GetAvailableEmrsUseCase;
import com.syverix.credentialing.domain.usecase.skill.emr.GetUserEmrsUseCase;
import com.syverix.credentialing.domain.usecase.skill.emr.SaveEmrsUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEmrViewModel_Factory implements Factory<AddEmrViewModel> {
  /**
   * This is a Provider that wraps a DispatcherProvider, not the DispatcherProvider itself; get()
   * unwraps it on each call.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetAvailableEmrsUseCase> getAvailableEmrsUseCaseProvider;

  private Provider<GetUserEmrsUseCase> getUserEmrsUseCaseProvider;

  private Provider<SaveEmrsUseCase> saveEmrsUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public AddEmrViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAvailableEmrsUseCase> getAvailableEmrsUseCaseProvider,
      Provider<GetUserEmrsUseCase> getUserEmrsUseCaseProvider,
      Provider<SaveEmrsUseCase> saveEmrsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getAvailableEmrsUseCaseProvider = getAvailableEmrsUseCaseProvider;
    this.getUserEmrsUseCaseProvider = getUserEmrsUseCaseProvider;
    this.saveEmrsUseCaseProvider = saveEmrsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static AddEmrViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAvailableEmrsUseCase> getAvailableEmrsUseCaseProvider,
      Provider<GetUserEmrsUseCase> getUserEmrsUseCaseProvider,
      Provider<SaveEmrsUseCase> saveEmrsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddEmrViewModel_Factory(dispatcherProvider, getAvailableEmrsUseCaseProvider, getUserEmrsUseCaseProvider, saveEmrsUseCaseProvider, analyticsManagerProvider);
  }

  @Override
  public AddEmrViewModel get() {
    // Every call resolves all five providers in argument order and returns a new view model, so
    // two calls give two distinct AddEmrViewModel objects even when the providers return shared
    // dependencies.
    return newInstance(dispatcherProvider.get(), getAvailableEmrsUseCaseProvider.get(), getUserEmrsUseCaseProvider.get(), saveEmrsUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * The argument order must match the AddEmrViewModel constructor exactly, because get() builds
   * every instance through this method.
   */
  public static AddEmrViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetAvailableEmrsUseCase getAvailableEmrsUseCase, GetUserEmrsUseCase getUserEmrsUseCase,
      SaveEmrsUseCase saveEmrsUseCase, AnalyticsManager analyticsManager) {
    return new AddEmrViewModel(dispatcherProvider, getAvailableEmrsUseCase, getUserEmrsUseCase, saveEmrsUseCase, analyticsManager);
  }
}
