/*
 * Exposes the key module's true value as a Factory: get() boxes the result of the static
 * provideKey, which delegates to KeyModule.
 */
package com.syverix.profile.options.emergencycontacts.edit;

import dagger.internal.Factory;

public final class EditEmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return EditEmergencyContactViewModel_HiltModules.KeyModule.provideKey();
  }

  /**
   * One shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final EditEmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditEmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
