/*
 * Creates UpdateMailingAddressViewModel instances from nine dependencies: a dispatcher provider,
 * account and profile repositories, the state-list, street-address, nearby-suggestion and
 * save-suggestion use cases, a toast source and an analytics manager. The constructor only stores
 * one provider per dependency, and nothing is resolved until get() runs. Each get() call asks
 * every provider for a value and builds a fresh view model through newInstance. Callers that
 * already hold the dependencies can also use newInstance directly.
 */
package com.syverix.profile.options.personal.address;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileRepository;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class UpdateMailingAddressViewModel_Factory implements Factory {
  /**
   * Supplies the DispatcherProvider that is passed first to the view model constructor.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider;

  private Provider<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider;

  private Provider<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider;

  private Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Providers are stored as given and none is called here. Dependencies that are costly or scoped
   * are not touched until a view model is requested.
   */
  public UpdateMailingAddressViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider, Provider<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider, Provider<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider, Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider, Provider<ToastBroadcastSource> toastBroadcastSourceProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getAvailableStatesUseCaseProvider = getAvailableStatesUseCaseProvider;
    this.getStreetAddressSuggestionsUseCaseProvider = getStreetAddressSuggestionsUseCaseProvider;
    this.getStreetAddressNearbySuggestionsUseCaseProvider = getStreetAddressNearbySuggestionsUseCaseProvider;
    this.saveAddressSuggestionUseCaseProvider = saveAddressSuggestionUseCaseProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpdateMailingAddressViewModel get() {
    // Java evaluates these calls left to right. If one provider throws, the ones after it are
    // never asked and no view model is built.
    return newInstance(dispatcherProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), getAvailableStatesUseCaseProvider.get(), getStreetAddressSuggestionsUseCaseProvider.get(), getStreetAddressNearbySuggestionsUseCaseProvider.get(), saveAddressSuggestionUseCaseProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Arguments reach the constructor in the order they arrive. All nine types differ, so putting
   * them in the wrong order fails to compile instead of swapping values.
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
