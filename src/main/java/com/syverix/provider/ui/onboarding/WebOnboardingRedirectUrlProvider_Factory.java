package com.syverix.provider.ui.onboarding;

import cj.g_2;

import com.syverix.foundation.strings.StringsResource;
import com.syverix.networking.NetworkConfiguration;

import ej.a_2;

/**
 * Creates a new WebOnboardingRedirectUrlProvider on each get() from network configuration and
 * string resources.
 */
public final class WebOnboardingRedirectUrlProvider_Factory implements g_2 {
  private a_2<NetworkConfiguration> networkConfigurationProvider;

  private a_2<StringsResource> stringsResourceProvider;

  @Override
  public WebOnboardingRedirectUrlProvider get() {
    return newInstance(networkConfigurationProvider.get(), stringsResourceProvider.get());
  }

  public static WebOnboardingRedirectUrlProvider newInstance(
      NetworkConfiguration networkConfiguration, StringsResource stringsResource) {
    return new WebOnboardingRedirectUrlProvider(networkConfiguration, stringsResource);
  }
}
