/*
 * Supplies KeyModule's enabled flag through the Factory interface; get boxes the static result,
 * which is always true.
 */
package com.syverix.profile.options.personal.phone;

import dagger.internal.Factory;

public final class UpdatePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideEnabledFlag();
  }
  
  public static boolean provideEnabledFlag() {
    return UpdatePhoneNumberViewModel_HiltModules.KeyModule.provideEnabled();
  }
  
  public static final class InstanceHolder {
    /**
     * The JVM initialises this nested class on first use, so the single shared instance is created
     * only when it is first needed.
     */
    private static final UpdatePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
