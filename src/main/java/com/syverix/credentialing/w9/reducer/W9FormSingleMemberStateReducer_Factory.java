/*
 * Creates W9FormSingleMemberStateReducer objects from a Provider of SaveAddressSuggestionUseCase.
 * The factory has no static create, so it is built through its public constructor.
 */
package com.syverix.credentialing.w9.reducer;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase;

import javax.inject.Provider;

public final class W9FormSingleMemberStateReducer_Factory implements Factory<W9FormSingleMemberStateReducer> {
  private Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider;

  public W9FormSingleMemberStateReducer_Factory(
      Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider) {
    this.saveAddressSuggestionUseCaseProvider = saveAddressSuggestionUseCaseProvider;
  }

  @Override
  public W9FormSingleMemberStateReducer get() {
    // Resolves the use case once per call and builds a new reducer every time.
    return newInstance(saveAddressSuggestionUseCaseProvider.get());
  }

  public static W9FormSingleMemberStateReducer newInstance(
      SaveAddressSuggestionUseCase saveAddressSuggestionUseCase) {
    return new W9FormSingleMemberStateReducer(saveAddressSuggestionUseCase);
  }
}
