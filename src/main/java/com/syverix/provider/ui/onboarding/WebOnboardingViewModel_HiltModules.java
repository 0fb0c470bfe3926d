/*
 * Groups the ViewModel's Hilt modules: an empty abstract BindsModule and a KeyModule whose provide
 * always returns true.
 */
package com.syverix.provider.ui.onboarding;

public final class WebOnboardingViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
