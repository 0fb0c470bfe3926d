/*
 * Builds W9FormBusinessStateReducer instances. The factory keeps a Provider for
 * SaveAddressSuggestionUseCase, and each get() takes a value from it and passes that value to the
 * reducer's constructor through newInstance.
 */
package com.syverix.credentialing.w9.reducer;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase;

import javax.inject.Provider;

public final class W9FormBusinessStateReducer_Factory implements Factory<W9FormBusinessStateReducer> {
  /**
   * The use case is not resolved when the factory is built. get() asks this Provider again for
   * every reducer it makes.
   */
  private Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider;

  public W9FormBusinessStateReducer_Factory(
      Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider) {
    this.saveAddressSuggestionUseCaseProvider = saveAddressSuggestionUseCaseProvider;
  }

  public static W9FormBusinessStateReducer_Factory create(
      Provider<SaveAddressSuggestionUseCase> saveAddressSuggestionUseCaseProvider) {
    return new W9FormBusinessStateReducer_Factory(saveAddressSuggestionUseCaseProvider);
  }

  @Override
  public W9FormBusinessStateReducer get() {
    return newInstance(saveAddressSuggestionUseCaseProvider.get());
  }

  public static W9FormBusinessStateReducer newInstance(
      SaveAddressSuggestionUseCase saveAddressSuggestionUseCase) {
    // This is the only constructor call for the reducer in this file, so a constructor change
    // needs matching edits here and in get().
    return new W9FormBusinessStateReducer(saveAddressSuggestionUseCase);
  }
}
