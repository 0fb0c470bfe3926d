package com.syverix.provider.ui.onboarding;

import cj.g_2;

import com.syverix.foundation.strings.StringsResource;
import com.syverix.networking.NetworkConfiguration;

import ej.a_2;

/**
 * Creates a new WebOnboardingUrlProvider on each get(); it takes the same two dependencies as the
 * redirect URL factory.
 */
public final class WebOnboardingUrlProvider_Factory implements g_2 {
  private a_2<NetworkConfiguration> networkConfigurationProvider;

  private a_2<StringsResource> stringsResourceProvider;

  @Override
  public WebOnboardingUrlProvider get() {
    return newInstance(networkConfigurationProvider.get(), stringsResourceProvider.get());
  }

  public static WebOnboardingUrlProvider newInstance(NetworkConfiguration networkConfiguration,
      StringsResource stringsResource) {
    return new WebOnboardingUrlProvider(networkConfiguration, stringsResource);
  }
}
