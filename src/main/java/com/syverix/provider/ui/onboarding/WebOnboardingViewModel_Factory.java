package com.syverix.provider.ui.onboarding;

import cj.g_2;

import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.coredomain.repository.AccountObservable;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.networking.NetworkConfiguration;

import ej.a_2;

/**
 * Builds a new WebOnboardingViewModel on each get(), combining URL providers, account refresh and
 * observation, and dispatchers.
 */
public final class WebOnboardingViewModel_Factory implements g_2 {
  private a_2<NetworkConfiguration> networkConfigurationProvider;

  private a_2<WebOnboardingUrlProvider> webOnboardingUrlProvider;

  private a_2<WebOnboardingRedirectUrlProvider> webOnboardingRedirectUrlProvider;

  private a_2<AccountRefresher> accountRefresherProvider;

  private a_2<AccountObservable> accountObservableProvider;

  private a_2<DispatcherProvider> dispatcherProvider;

  @Override
  public WebOnboardingViewModel get() {
    // Both URL providers are pulled from their own providers here, so each view model gets the
    // instances those providers return at build time.
    return newInstance(networkConfigurationProvider.get(), webOnboardingUrlProvider.get(), webOnboardingRedirectUrlProvider.get(), accountRefresherProvider.get(), accountObservableProvider.get(), dispatcherProvider.get());
  }

  /**
   * Parameter order must match the WebOnboardingViewModel constructor; six arguments of distinct
   * types.
   */
  public static WebOnboardingViewModel newInstance(NetworkConfiguration networkConfiguration,
      WebOnboardingUrlProvider webOnboardingUrlProvider,
      WebOnboardingRedirectUrlProvider webOnboardingRedirectUrlProvider,
      AccountRefresher accountRefresher, AccountObservable accountObservable,
      DispatcherProvider dispatcherProvider) {
    return new WebOnboardingViewModel(networkConfiguration, webOnboardingUrlProvider, webOnboardingRedirectUrlProvider, accountRefresher, accountObservable, dispatcherProvider);
  }
}
