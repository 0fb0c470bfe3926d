/*
 * Builds SignUpHomeBaseViewModel instances from six dependencies, each held behind a provider.
 * get() resolves every provider at call time, in constructor order, and passes the values to
 * newInstance, which calls the constructor directly. newInstance can also be called on its own
 * when the dependency values are already at hand.
 */
package com.syverix.profile.registration.homebase;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.usecase.suggestions.GetZipCodeNearbySuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.GetZipCodeSuggestionsUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.usecase.homebase.IsHomeBaseSupportedUseCase;
import com.syverix.profile.domain.usecase.homebase.UpdateHomeBaseUseCase;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link SignUpHomeBaseViewModel}.
 */
public final class SignUpHomeBaseViewModel_Factory implements Factory<SignUpHomeBaseViewModel> {
  /**
   * Each provider is read again on every get() call, so whether a dependency is shared or fresh
   * depends on the provider, not on this factory.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<IsHomeBaseSupportedUseCase> isHomeBaseSupportedUseCaseProvider;

  private Provider<UpdateHomeBaseUseCase> updateHomeBaseUseCaseProvider;

  private Provider<GetZipCodeSuggestionsUseCase> getZipCodeSuggestionsUseCaseProvider;

  private Provider<GetZipCodeNearbySuggestionsUseCase> getZipCodeNearbySuggestionsUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without checking them. A null provider fails only when get() later calls
   * it.
   */
  public SignUpHomeBaseViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<IsHomeBaseSupportedUseCase> isHomeBaseSupportedUseCaseProvider,
      Provider<UpdateHomeBaseUseCase> updateHomeBaseUseCaseProvider,
      Provider<GetZipCodeSuggestionsUseCase> getZipCodeSuggestionsUseCaseProvider,
      Provider<GetZipCodeNearbySuggestionsUseCase> getZipCodeNearbySuggestionsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.isHomeBaseSupportedUseCaseProvider = isHomeBaseSupportedUseCaseProvider;
    this.updateHomeBaseUseCaseProvider = updateHomeBaseUseCaseProvider;
    this.getZipCodeSuggestionsUseCaseProvider = getZipCodeSuggestionsUseCaseProvider;
    this.getZipCodeNearbySuggestionsUseCaseProvider = getZipCodeNearbySuggestionsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SignUpHomeBaseViewModel get() {
    // Two get() calls return two distinct view models, each built from whatever the six providers
    // return at that moment.
    return newInstance(dispatcherProvider.get(), isHomeBaseSupportedUseCaseProvider.get(), updateHomeBaseUseCaseProvider.get(), getZipCodeSuggestionsUseCaseProvider.get(), getZipCodeNearbySuggestionsUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Parameter order mirrors the constructor's, so swapping two arguments of the same type would
   * compile but miswire the view model.
   */
  public static SignUpHomeBaseViewModel newInstance(DispatcherProvider dispatcherProvider,
      IsHomeBaseSupportedUseCase isHomeBaseSupportedUseCase,
      UpdateHomeBaseUseCase updateHomeBaseUseCase,
      GetZipCodeSuggestionsUseCase getZipCodeSuggestionsUseCase,
      GetZipCodeNearbySuggestionsUseCase getZipCodeNearbySuggestionsUseCase,
      AnalyticsManager analyticsManager) {
    return new SignUpHomeBaseViewModel(dispatcherProvider, isHomeBaseSupportedUseCase, updateHomeBaseUseCase, getZipCodeSuggestionsUseCase, getZipCodeNearbySuggestionsUseCase, analyticsManager);
  }
}
