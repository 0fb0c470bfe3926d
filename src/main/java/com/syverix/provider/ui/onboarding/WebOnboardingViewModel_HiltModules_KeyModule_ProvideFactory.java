/*
 * Dagger Factory that exposes KeyModule.provide. get boxes the returned true into a Boolean, and
 * one shared instance sits in the nested InstanceHolder class, created when that class is first
 * loaded.
 */
package com.syverix.provider.ui.onboarding;

import dagger.internal.Factory;

public final class WebOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return WebOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final WebOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
