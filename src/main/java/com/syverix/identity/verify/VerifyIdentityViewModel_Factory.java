/*
 * Constructs VerifyIdentityViewModel from four dependencies: an IdentityRepository, a
 * ProvideUserEmailUseCase, an IdentityAnalytics and a DispatcherProvider, each behind a Provider.
 * get() resolves all four on every call and passes them to newInstance in constructor order, so
 * each call produces a fresh view model. newInstance can also be used on its own with ready-made
 * arguments.
 */
package com.syverix.identity.verify;

import dagger.internal.Factory;

import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.identity.IdentityAnalytics;
import com.syverix.identity.domain.repository.IdentityRepository;
import com.syverix.identity.domain.usecase.ProvideUserEmailUseCase;

import javax.inject.Provider;

public final class VerifyIdentityViewModel_Factory implements Factory<VerifyIdentityViewModel> {
  private Provider<IdentityRepository> identityRepositoryProvider;

  private Provider<ProvideUserEmailUseCase> provideUserEmailUseCaseProvider;

  /**
   * Supplies the IdentityAnalytics that the view model receives under the analyticsManager name.
   */
  private Provider<IdentityAnalytics> analyticsManagerProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public VerifyIdentityViewModel_Factory(Provider<IdentityRepository> identityRepositoryProvider,
      Provider<ProvideUserEmailUseCase> provideUserEmailUseCaseProvider,
      Provider<IdentityAnalytics> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.provideUserEmailUseCaseProvider = provideUserEmailUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerifyIdentityViewModel get() {
    // Arguments are evaluated left to right, so if one Provider throws, construction stops before
    // any later Provider is touched.
    return newInstance(identityRepositoryProvider.get(), provideUserEmailUseCaseProvider.get(), analyticsManagerProvider.get(), dispatcherProvider.get());
  }

  public static VerifyIdentityViewModel newInstance(IdentityRepository identityRepository,
      ProvideUserEmailUseCase provideUserEmailUseCase, IdentityAnalytics analyticsManager,
      DispatcherProvider dispatcherProvider) {
    return new VerifyIdentityViewModel(identityRepository, provideUserEmailUseCase, analyticsManager, dispatcherProvider);
  }
}
