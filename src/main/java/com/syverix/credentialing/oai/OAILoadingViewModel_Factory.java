/*
 * Produces OAILoadingViewModel objects from a policy-lookup provider and a dispatcher provider.
 * The providers stay unresolved until get, which hands their values to newInstance.
 */
package com.syverix.credentialing.oai;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class OAILoadingViewModel_Factory implements Factory<OAILoadingViewModel> {
  private Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public OAILoadingViewModel_Factory(Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getOAIPolicyUseCaseProvider = getOAIPolicyUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OAILoadingViewModel get() {
    // Resolves both providers on every call and returns a new view model; newInstance below does
    // the same from values already in hand.
    return newInstance(getOAIPolicyUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static OAILoadingViewModel newInstance(GetOAIPolicyUseCase getOAIPolicyUseCase,
      DispatcherProvider dispatcherProvider) {
    return new OAILoadingViewModel(getOAIPolicyUseCase, dispatcherProvider);
  }
}
