/*
 * Holds static setters that write each dependency directly into a field of
 * MissingCredentialsFragment. These fields must be reachable from this package, and every call
 * overwrites the previous value.
 */
package com.syverix.credentialing.shiftdetails;

import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.navigation.experience.OnboardingNavigationController;

import javax.inject.Provider;

public final class MissingCredentialsFragment_MembersInjector {
  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private Provider<OnboardingNavigationController> onboardingNavigationControllerProvider;

  private Provider<MissingCredentialsViewModel.Factory> viewModelFactoryProvider;

  public static void setLocalEventBroadcastSource(MissingCredentialsFragment instance,
      LocalEventBroadcastSource localEventBroadcastSource) {
    // The value is stored without any check, so passing null leaves the field null.
    instance.localEventBroadcastSource = localEventBroadcastSource;
  }

  public static void setOnboardingNavigationController(MissingCredentialsFragment instance,
      OnboardingNavigationController onboardingNavigationController) {
    instance.onboardingNavigationController = onboardingNavigationController;
  }

  public static void setViewModelFactory(MissingCredentialsFragment instance,
      MissingCredentialsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
