/*
 * Declares the one call a component implements to fill WebOnboardingFragment's fields.
 */
package com.syverix.provider.ui.onboarding;

// Injector for WebOnboardingFragment
public interface WebOnboardingFragment_GeneratedInjector {
  void injectWebOnboardingFragment(WebOnboardingFragment webOnboardingFragment);
}
