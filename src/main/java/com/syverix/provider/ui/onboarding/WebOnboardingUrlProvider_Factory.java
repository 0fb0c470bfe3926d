/*
 * Supplies WebOnboardingUrlProvider to Dagger from the same two inputs as the redirect provider:
 * NetworkConfiguration and StringsResource. Each get reads both in that order and passes them to
 * newInstance, which calls the constructor, so no instance is kept between calls.
 */
package com.syverix.provider.ui.onboarding;

import dagger.internal.Factory;

import com.syverix.foundation.strings.StringsResource;
import com.syverix.networking.NetworkConfiguration;

import javax.inject.Provider;

public final class WebOnboardingUrlProvider_Factory implements Factory {
  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<StringsResource> stringsResourceProvider;

  public WebOnboardingUrlProvider_Factory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<StringsResource> stringsResourceProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.stringsResourceProvider = stringsResourceProvider;
  }

  @Override
  public WebOnboardingUrlProvider get() {
    return newInstance(networkConfigurationProvider.get(), stringsResourceProvider.get());
  }

  /**
   * Builds one directly from ready objects, bypassing the Providers.
   */
  public static WebOnboardingUrlProvider newInstance(NetworkConfiguration networkConfiguration,
      StringsResource stringsResource) {
    return new WebOnboardingUrlProvider(networkConfiguration, stringsResource);
  }
}
