package com.syverix.profile.options.personal.address;

import cj.g_2;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileRepository;
import com.syverix.toast.ToastBroadcastSource;

import ej.a_2;

/**
 * Builds UpdateMailingAddressViewModel from nine providers.
 */
public final class UpdateMailingAddressViewModel_Factory implements g_2 {
  private a_2<DispatcherProvider> dispatcherProvider;

  private a_2<AccountRepository> accountRepositoryProvider;

  private a_2<ProfileRepository> profileRepositoryProvider;

  private a_2<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider;

  private a_2<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider;

  private a_2<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider;

  private a_2<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider;

  private a_2<ToastBroadcastSource> toastBroadcastSourceProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  @Override
  public UpdateMailingAddressViewModel get() {
    // Arguments are passed in the same order as the constructor parameters, which must match
    // newInstance's signature.
    return newInstance(dispatcherProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), getAvailableStatesUseCaseProvider.get(), getStreetAddressSuggestionsUseCaseProvider.get(), getStreetAddressNearbySuggestionsUseCaseProvider.get(), saveAddressSuggestionUseCaseProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Creating the view model without the providers still needs every dependency passed in this
   * exact order.
   */
  public static UpdateMailingAddressViewModel newInstance(DispatcherProvider dispatcherProvider,
      AccountRepository accountRepository, ProfileRepository profileRepository,
      GetAvailableStatesUseCase getAvailableStatesUseCase,
      GetStreetAddressSuggestionsUseCase getStreetAddressSuggestionsUseCase,
      GetStreetAddressNearbySuggestionsUseCase getStreetAddressNearbySuggestionsUseCase,
      SaveAddressSuggestionUseCase saveAddressSuggestionUseCase,
      ToastBroadcastSource toastBroadcastSource, AnalyticsManager analyticsManager) {
    return new UpdateMailingAddressViewModel(dispatcherProvider, accountRepository, profileRepository, getAvailableStatesUseCase, getStreetAddressSuggestionsUseCase, getStreetAddressNearbySuggestionsUseCase, saveAddressSuggestionUseCase, toastBroadcastSource, analyticsManager);
  }
}
