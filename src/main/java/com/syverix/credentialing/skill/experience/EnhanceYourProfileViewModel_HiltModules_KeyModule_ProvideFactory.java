/*
 * Wraps KeyModule.provide() in a Dagger Factory<Boolean>. get() boxes the constant true from
 * provideKey, and InstanceHolder holds a single shared factory with no state.
 */
package com.syverix.credentialing.skill.experience;

import dagger.internal.Factory;

public final class EnhanceYourProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return EnhanceYourProfileViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final EnhanceYourProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnhanceYourProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
