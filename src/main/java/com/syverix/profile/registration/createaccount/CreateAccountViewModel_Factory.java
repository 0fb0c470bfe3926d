/*
 * Builds CreateAccountViewModel instances from four dependency providers. The constructor keeps
 * the providers. get resolves each one and passes the results to newInstance, which calls the view
 * model constructor directly. No instance is cached, so each get builds a new view model.
 */
package com.syverix.profile.registration.createaccount;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.usecase.CreateAccountUseCase;
import com.syverix.profile.domain.usecase.discipline.GetPreAccountDataUseCase;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory implements Factory {
  private Provider<GetPreAccountDataUseCase> getPreAccountDataUseCaseProvider;
  
  private Provider<CreateAccountUseCase> createAccountUseCaseProvider;
  
  private Provider<DispatcherProvider> dispatcherProvider;
  
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public CreateAccountViewModel_Factory(Provider<GetPreAccountDataUseCase> getPreAccountDataUseCaseProvider, Provider<CreateAccountUseCase> createAccountUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.getPreAccountDataUseCaseProvider = getPreAccountDataUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }
  
  @Override
  public CreateAccountViewModel get() {
    // The get calls follow newInstance's parameter order: pre-account data use case,
    // create-account use case, dispatcher, analytics.
    return newInstance(this.getPreAccountDataUseCaseProvider
        .get(), this.createAccountUseCaseProvider
        .get(), this.dispatcherProvider
        .get(), this.analyticsManagerProvider
        .get());
  }
  
  /**
   * Static, so the view model can be built without a factory when the caller already has the four
   * dependencies.
   */
  public static CreateAccountViewModel newInstance(GetPreAccountDataUseCase paramGetPreAccountDataUseCase, CreateAccountUseCase paramCreateAccountUseCase, DispatcherProvider paramDispatcherProvider, AnalyticsManager paramAnalyticsManager) {
    return new CreateAccountViewModel(paramGetPreAccountDataUseCase, paramCreateAccountUseCase, paramDispatcherProvider, paramAnalyticsManager);
  }
}
