/*
 * Supplies KeyModule's enabled flag through the Factory interface; get boxes the static result,
 * which is always true.
 */
package com.syverix.profile.registration.createaccount;

import dagger.internal.Factory;

public final class CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideEnabledFlag();
  }
  
  public static boolean provideEnabledFlag() {
    return CreateAccountViewModel_HiltModules.KeyModule.provideEnabled();
  }
  
  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used, giving a single shared factory instance.
     */
    private static final CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
