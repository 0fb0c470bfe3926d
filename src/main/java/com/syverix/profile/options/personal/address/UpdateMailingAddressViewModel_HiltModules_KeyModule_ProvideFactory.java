/*
 * Exposes the key module's constant through Factory. get() boxes the result of the static
 * provide(), which forwards to KeyModule.provide() and so always yields true.
 */
package com.syverix.profile.options.personal.address;

import dagger.internal.Factory;

public final class UpdateMailingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return UpdateMailingAddressViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UpdateMailingAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateMailingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
