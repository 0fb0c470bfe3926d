/*
 * Constructs TabStatePresenterImpl from four dependencies: tab root navigation, onboarding
 * navigation, strings and sign-in navigation. The constructor stores one provider per dependency.
 * get resolves all four and passes them to newInstance, which calls the presenter constructor.
 * Every get builds a new presenter.
 */
package com.syverix.provider.ui.common;

import dagger.internal.Factory;

import com.syverix.foundation.strings.StringsResource;
import com.syverix.navigation.app.TabRootNavigation;
import com.syverix.navigation.experience.OnboardingNavigationController;
import com.syverix.navigation.experience.SignInNavigationController;

import javax.inject.Provider;

public final class TabStatePresenterImpl_Factory implements Factory<TabStatePresenterImpl> {
  private Provider<TabRootNavigation> tabRootNavigationProvider;

  private Provider<OnboardingNavigationController> onboardingNavigationControllerProvider;

  private Provider<StringsResource> stringsResourceProvider;

  private Provider<SignInNavigationController> signInNavigationProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so wiring order in the graph does
   * not require these dependencies to exist yet.
   */
  public TabStatePresenterImpl_Factory(Provider<TabRootNavigation> tabRootNavigationProvider, Provider<OnboardingNavigationController> onboardingNavigationControllerProvider, Provider<StringsResource> stringsResourceProvider, Provider<SignInNavigationController> signInNavigationProvider) {
    this.tabRootNavigationProvider = tabRootNavigationProvider;
    this.onboardingNavigationControllerProvider = onboardingNavigationControllerProvider;
    this.stringsResourceProvider = stringsResourceProvider;
    this.signInNavigationProvider = signInNavigationProvider;
  }

  /**
   * Argument order must match the TabStatePresenterImpl constructor. For example, swapping the two
   * navigation controllers would not compile, since their types differ.
   */
  public static TabStatePresenterImpl newInstance(TabRootNavigation tabRootNavigation,
      OnboardingNavigationController onboardingNavigationController,
      StringsResource stringsResource, SignInNavigationController signInNavigation) {
    return new TabStatePresenterImpl(tabRootNavigation, onboardingNavigationController, stringsResource, signInNavigation);
  }

  @Override
  public TabStatePresenterImpl get() {
    // Providers are resolved left to right: tab root, onboarding, strings, then sign-in. Any
    // failure in one stops construction before the presenter exists.
    return newInstance(tabRootNavigationProvider.get(), onboardingNavigationControllerProvider.get(), stringsResourceProvider.get(), signInNavigationProvider.get());
  }
}
