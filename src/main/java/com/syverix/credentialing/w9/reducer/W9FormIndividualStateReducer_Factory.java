/*
 * Produces W9FormIndividualStateReducer objects by resolving a Provider of
 * SaveAddressSuggestionUseCase on each get() and passing the value to the reducer's one-argument
 * constructor.
 */
package com.syverix.credentialing.w9.reducer;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase;

import javax.inject.Provider;

public final class W9FormIndividualStateReducer_Factory implements Factory<W9FormIndividualStateReducer> {
  private Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider;

  public W9FormIndividualStateReducer_Factory(
      Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider) {
    this.saveAddressSuggestionUseCaseProvider = saveAddressSuggestionUseCaseProvider;
  }

  public static W9FormIndividualStateReducer_Factory create(
      Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider) {
    // Only wraps the provider. Nothing is resolved until get() runs.
    return new W9FormIndividualStateReducer_Factory(saveAddressSuggestionUseCaseProvider);
  }

  @Override
  public W9FormIndividualStateReducer get() {
    // Every call resolves the provider again and builds a new reducer. The factory caches no
    // instance.
    return newInstance(saveAddressSuggestionUseCaseProvider.get());
  }

  public static W9FormIndividualStateReducer newInstance(
      SaveAddressSuggestionUseCase saveAddressSuggestionUseCase) {
    return new W9FormIndividualStateReducer(saveAddressSuggestionUseCase);
  }
}
