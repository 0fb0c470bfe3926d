/*
 * Builds SignUpViewModel instances from providers of an account repository, an analytics manager
 * and a dispatcher provider. get pulls one value from each provider on every call and hands them
 * to newInstance, which invokes the constructor directly.
 */
package com.syverix.profile.registration.signup;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private  Provider<AccountRepository> accountRepositoryProvider;

  private  Provider<AnalyticsManager> analyticsManagerProvider;

  private  Provider<DispatcherProvider> dispatcherProvider;

  // Stores the providers as passed; nothing is fetched until get runs.
  public SignUpViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Arguments follow constructor order: account repository, analytics, dispatcher. Each call to
    // get yields a new SignUpViewModel.
    return newInstance(accountRepositoryProvider.get(), analyticsManagerProvider.get(), dispatcherProvider.get());
  }

  public static SignUpViewModel newInstance(AccountRepository accountRepository,
      AnalyticsManager analyticsManager, DispatcherProvider dispatcherProvider) {
    return new SignUpViewModel(accountRepository, analyticsManager, dispatcherProvider);
  }
}
