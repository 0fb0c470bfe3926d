/*
 * Exposes the key module's true value as a Factory: get() boxes the result of the static
 * provideKey, which simply delegates to KeyModule.
 */
package com.syverix.profile.options.emergencycontacts.detail;

import dagger.internal.Factory;

public final class EmergencyContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return EmergencyContactDetailViewModel_HiltModules.KeyModule.provideKey();
  }

  /**
   * One shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final EmergencyContactDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyContactDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
