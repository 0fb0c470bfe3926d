/*
 * Exposes the key module's true value as a Factory: get() boxes the primitive returned by the
 * static provideKey, which delegates to KeyModule.
 */
package com.syverix.profile.options.notifications;

import dagger.internal.Factory;

public final class EnableTextMessagesConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return EnableTextMessagesConfirmationViewModel_HiltModules.KeyModule.provideKey();
  }

  /**
   * One shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final EnableTextMessagesConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableTextMessagesConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
