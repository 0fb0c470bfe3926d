/*
 * Supplies CredentialingNavigationControllerImpl objects from three providers: a Fragment, an
 * Experimentation and a NavDeepLinkRequestFactory. create wraps the providers in a new factory.
 * get resolves each provider on every call and hands the values to newInstance, which calls the
 * constructor directly.
 */
package com.syverix.credentialing.navigation;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import com.syverix.experimentation.domain.Experimentation;
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory;

import javax.inject.Provider;

public final class CredentialingNavigationControllerImpl_Factory implements Factory<CredentialingNavigationControllerImpl> {
  private Provider<Fragment> fragmentProvider;

  private Provider<Experimentation> experimentationProvider;

  private Provider<NavDeepLinkRequestFactory> navDeepLinkRequestFactoryProvider;

  public CredentialingNavigationControllerImpl_Factory(Provider<Fragment> fragmentProvider,
      Provider<Experimentation> experimentationProvider,
      Provider<NavDeepLinkRequestFactory> navDeepLinkRequestFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.experimentationProvider = experimentationProvider;
    this.navDeepLinkRequestFactoryProvider = navDeepLinkRequestFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new factory.
   */
  public static CredentialingNavigationControllerImpl_Factory create(
      Provider<Fragment> fragmentProvider, Provider<Experimentation> experimentationProvider,
      Provider<NavDeepLinkRequestFactory> navDeepLinkRequestFactoryProvider) {
    return new CredentialingNavigationControllerImpl_Factory(fragmentProvider,
        experimentationProvider, navDeepLinkRequestFactoryProvider);
  }

  @Override
  public CredentialingNavigationControllerImpl get() {
    // Nothing is cached here, so every get builds a new controller from whatever the providers
    // return at that moment.
    return newInstance(fragmentProvider.get(), experimentationProvider.get(), navDeepLinkRequestFactoryProvider.get());
  }

  /**
   * Callable with ready values, skipping the providers entirely.
   */
  public static CredentialingNavigationControllerImpl newInstance(Fragment fragment,
      Experimentation experimentation,
      NavDeepLinkRequestFactory navDeepLinkRequestFactory) {
    return new CredentialingNavigationControllerImpl(fragment, experimentation, navDeepLinkRequestFactory);
  }
}
