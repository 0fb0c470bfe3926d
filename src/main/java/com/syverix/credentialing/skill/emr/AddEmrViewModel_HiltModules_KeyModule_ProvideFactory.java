/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the true value from
 * provideKey, and InstanceHolder keeps one shared factory that has no fields.
 */
package com.syverix.credentialing.skill.emr;

import dagger.internal.Factory;

public final class AddEmrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return AddEmrViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AddEmrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEmrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
