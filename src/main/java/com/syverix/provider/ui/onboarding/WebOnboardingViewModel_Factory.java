/*
 * Supplies WebOnboardingViewModel to Dagger from six Providers: the network configuration, the two
 * onboarding URL providers, the account refresher, the account observable and the dispatcher
 * provider. Each get reads all six in constructor order and passes them to newInstance, which
 * calls the ViewModel constructor. Nothing is cached, so each call builds a new ViewModel.
 * Depending on how the URL-provider Providers are bound, each call may build new URL providers
 * too.
 */
package com.syverix.provider.ui.onboarding;

import dagger.internal.Factory;

import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.coredomain.repository.AccountObservable;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.networking.NetworkConfiguration;

import javax.inject.Provider;

public final class WebOnboardingViewModel_Factory implements Factory {
  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<WebOnboardingUrlProvider> webOnboardingUrlProvider;

  private Provider<WebOnboardingRedirectUrlProvider> webOnboardingRedirectUrlProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  private Provider<AccountObservable> accountObservableProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public WebOnboardingViewModel_Factory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<WebOnboardingUrlProvider> webOnboardingUrlProvider,
      Provider<WebOnboardingRedirectUrlProvider> webOnboardingRedirectUrlProvider,
      Provider<AccountRefresher> accountRefresherProvider,
      Provider<AccountObservable> accountObservableProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.webOnboardingUrlProvider = webOnboardingUrlProvider;
    this.webOnboardingRedirectUrlProvider = webOnboardingRedirectUrlProvider;
    this.accountRefresherProvider = accountRefresherProvider;
    this.accountObservableProvider = accountObservableProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WebOnboardingViewModel get() {
    // Arguments are evaluated left to right, so a failure in one Provider stops the later ones
    // from being asked.
    return newInstance(networkConfigurationProvider.get(), webOnboardingUrlProvider.get(), webOnboardingRedirectUrlProvider.get(), accountRefresherProvider.get(), accountObservableProvider.get(), dispatcherProvider.get());
  }

  /**
   * Takes ready objects, so the ViewModel can be built without any Providers.
   */
  public static WebOnboardingViewModel newInstance(NetworkConfiguration networkConfiguration,
      WebOnboardingUrlProvider webOnboardingUrlProvider,
      WebOnboardingRedirectUrlProvider webOnboardingRedirectUrlProvider,
      AccountRefresher accountRefresher, AccountObservable accountObservable,
      DispatcherProvider dispatcherProvider) {
    return new WebOnboardingViewModel(networkConfiguration, webOnboardingUrlProvider, webOnboardingRedirectUrlProvider, accountRefresher, accountObservable, dispatcherProvider);
  }
}
