/*
 * Supplies WebOnboardingRedirectUrlProvider to Dagger from two Providers, NetworkConfiguration and
 * StringsResource. Each get reads both, network configuration first, and passes them to
 * newInstance, which calls the constructor. As a result, every call returns a new instance unless
 * the Providers share objects.
 */
package com.syverix.provider.ui.onboarding;

import dagger.internal.Factory;

import com.syverix.foundation.strings.StringsResource;
import com.syverix.networking.NetworkConfiguration;

import javax.inject.Provider;

public final class WebOnboardingRedirectUrlProvider_Factory implements Factory {
  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<StringsResource> stringsResourceProvider;

  public WebOnboardingRedirectUrlProvider_Factory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<StringsResource> stringsResourceProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.stringsResourceProvider = stringsResourceProvider;
  }

  @Override
  public WebOnboardingRedirectUrlProvider get() {
    return newInstance(networkConfigurationProvider.get(), stringsResourceProvider.get());
  }

  /**
   * Lets callers build one from ready objects without going through Providers.
   */
  public static WebOnboardingRedirectUrlProvider newInstance(
      NetworkConfiguration networkConfiguration, StringsResource stringsResource) {
    return new WebOnboardingRedirectUrlProvider(networkConfiguration, stringsResource);
  }
}
