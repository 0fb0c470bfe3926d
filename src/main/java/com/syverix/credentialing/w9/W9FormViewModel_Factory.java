/*
 * Builds W9FormViewModel instances from nine dependency providers. The constructor only stores the
 * providers. get then takes one value from each provider, covering dispatchers, toast
 * broadcasting, address suggestions, the form reducer, analytics, the state list and W9 data
 * updates. It passes them in constructor order to newInstance, the single place that calls the
 * ViewModel constructor. Callers that already hold the dependencies can use newInstance directly.
 */
package com.syverix.credentialing.w9;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase;
import com.syverix.credentialing.domain.usecase.misc.UpdateW9DataUseCase;
import com.syverix.credentialing.w9.reducer.W9FormReducer;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class W9FormViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider;

  private Provider<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider;

  private Provider<W9FormReducer> w9FormReducerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider;

  private Provider<UpdateW9DataUseCase> updateW9DataUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs;
   * nothing here checks for null providers.
   */
  public W9FormViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider,
      Provider<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider,
      Provider<W9FormReducer> w9FormReducerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider,
      Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider,
      Provider<UpdateW9DataUseCase> updateW9DataUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.getStreetAddressSuggestionsUseCaseProvider = getStreetAddressSuggestionsUseCaseProvider;
    this.getStreetAddressNearbySuggestionsUseCaseProvider = getStreetAddressNearbySuggestionsUseCaseProvider;
    this.w9FormReducerProvider = w9FormReducerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.getAvailableStatesUseCaseProvider = getAvailableStatesUseCaseProvider;
    this.updateW9DataUseCaseProvider = updateW9DataUseCaseProvider;
  }

  @Override
  public W9FormViewModel get() {
    // Calls all nine providers on every invocation, so whether dependencies are shared between
    // ViewModels depends on each provider's scoping. The argument order must match newInstance's
    // parameter order exactly.
    return newInstance(dispatcherProvider.get(), toastBroadcastSourceProvider.get(), getStreetAddressSuggestionsUseCaseProvider.get(), getStreetAddressNearbySuggestionsUseCaseProvider.get(), w9FormReducerProvider.get(), analyticsManagerProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), getAvailableStatesUseCaseProvider.get(), updateW9DataUseCaseProvider.get());
  }

  public static W9FormViewModel newInstance(DispatcherProvider dispatcherProvider,
      ToastBroadcastSource toastBroadcastSource,
      GetStreetAddressSuggestionsUseCase getStreetAddressSuggestionsUseCase,
      GetStreetAddressNearbySuggestionsUseCase getStreetAddressNearbySuggestionsUseCase,
      W9FormReducer w9FormReducer, AnalyticsManager analyticsManager,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      GetAvailableStatesUseCase getAvailableStatesUseCase,
      UpdateW9DataUseCase updateW9DataUseCase) {
    // The argument order mirrors the W9FormViewModel constructor, so adding, removing or
    // reordering a dependency there has to be repeated here, in get and in the constructor above.
    return new W9FormViewModel(dispatcherProvider, toastBroadcastSource, getStreetAddressSuggestionsUseCase, getStreetAddressNearbySuggestionsUseCase, w9FormReducer, analyticsManager, sendOnboardingActionAnalyticsEventUseCase, getAvailableStatesUseCase, updateW9DataUseCase);
  }
}
