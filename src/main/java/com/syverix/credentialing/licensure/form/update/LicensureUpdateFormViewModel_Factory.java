package com.syverix.credentialing.licensure.form.update;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase;
import com.syverix.coredomain.usecase.misc.GetJurisdictionsUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase;
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase;
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureByIdUseCase;
import com.syverix.credentialing.domain.usecase.licensure.UpdateLicensureDataUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LicensureUpdateFormViewModel instances for Dagger from nine dependency providers: a
 * dispatcher provider, address suggestion and saving use cases, analytics, state and jurisdiction
 * lookups, and licensure fetch and update use cases. The constructor only stores these providers.
 * Each get call resolves all nine at that moment and passes them, in constructor order, to
 * newInstance, which calls the view model constructor. Nothing is cached, so each get call returns
 * a new view model, and whether its dependencies are shared depends only on what each provider
 * returns.
 */
public final class LicensureUpdateFormViewModel_Factory implements Factory<LicensureUpdateFormViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider;

  private Provider<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider;

  private Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider;

  private Provider<GetJurisdictionsUseCase> getJurisdictionsUseCaseProvider;

  private Provider<GetLicensureByIdUseCase> getLicensureByIdUseCaseProvider;

  private Provider<UpdateLicensureDataUseCase> updateLicensureDataUseCaseProvider;

  /**
   * Stores the nine providers without calling any of them. Resolution waits until get, so a
   * factory can be built before its dependencies are ready.
   */
  public LicensureUpdateFormViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<GetStreetAddressSuggestionsUseCase> getStreetAddressSuggestionsUseCaseProvider, Provider<GetStreetAddressNearbySuggestionsUseCase> getStreetAddressNearbySuggestionsUseCaseProvider, Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider, Provider<GetJurisdictionsUseCase> getJurisdictionsUseCaseProvider, Provider<GetLicensureByIdUseCase> getLicensureByIdUseCaseProvider, Provider<UpdateLicensureDataUseCase> updateLicensureDataUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getStreetAddressSuggestionsUseCaseProvider = getStreetAddressSuggestionsUseCaseProvider;
    this.getStreetAddressNearbySuggestionsUseCaseProvider = getStreetAddressNearbySuggestionsUseCaseProvider;
    this.saveAddressSuggestionUseCaseProvider = saveAddressSuggestionUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getAvailableStatesUseCaseProvider = getAvailableStatesUseCaseProvider;
    this.getJurisdictionsUseCaseProvider = getJurisdictionsUseCaseProvider;
    this.getLicensureByIdUseCaseProvider = getLicensureByIdUseCaseProvider;
    this.updateLicensureDataUseCaseProvider = updateLicensureDataUseCaseProvider;
  }

  @Override
  public LicensureUpdateFormViewModel get() {
    // Resolves the providers left to right, in the same order as the LicensureUpdateFormViewModel
    // constructor parameters. For example, the fifth value, from analyticsManagerProvider, fills
    // the fifth parameter, analyticsManager. Swapping two arguments of the same type would compile
    // but pass the wrong dependency.
    return newInstance(dispatcherProvider.get(), getStreetAddressSuggestionsUseCaseProvider.get(), getStreetAddressNearbySuggestionsUseCaseProvider.get(), saveAddressSuggestionUseCaseProvider.get(), analyticsManagerProvider.get(), getAvailableStatesUseCaseProvider.get(), getJurisdictionsUseCaseProvider.get(), getLicensureByIdUseCaseProvider.get(), updateLicensureDataUseCaseProvider.get());
  }

  /**
   * Builds the view model directly from values the caller already holds, with no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static LicensureUpdateFormViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetStreetAddressSuggestionsUseCase getStreetAddressSuggestionsUseCase,
      GetStreetAddressNearbySuggestionsUseCase getStreetAddressNearbySuggestionsUseCase,
      SaveAddressSuggestionUseCase saveAddressSuggestionUseCase,
      AnalyticsManager analyticsManager, GetAvailableStatesUseCase getAvailableStatesUseCase,
      GetJurisdictionsUseCase getJurisdictionsUseCase,
      GetLicensureByIdUseCase getLicensureByIdUseCase,
      UpdateLicensureDataUseCase updateLicensureDataUseCase) {
    return new LicensureUpdateFormViewModel(dispatcherProvider, getStreetAddressSuggestionsUseCase, getStreetAddressNearbySuggestionsUseCase, saveAddressSuggestionUseCase, analyticsManager, getAvailableStatesUseCase, getJurisdictionsUseCase, getLicensureByIdUseCase, updateLicensureDataUseCase);
  }
}
